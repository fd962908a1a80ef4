/*
 * Scales the durations of card, popup and combo animations by the global game-speed setting. Each
 * accessor returns a base duration, and most pass it through GetSpeed, which reads
 * AceHelper.m_iGameSpeed on every call, so a change of speed takes effect on the next request. The
 * four accessors that skip GetSpeed keep the same value at every speed.
 */
package com.belrolia.Manager;

import com.vallenix.Assist.AceHelper;

public final class Manager_게임속도 {
	// 게임관련 시간 / 속도 관리
	public static final float SPEED_2 = 0.7f;
	public static final float SPEED_3 = 0.4f;
	public static final float SPEED_4 = 0.2f;
	
	/**
	 * Returns the base duration unchanged at speed 1 and multiplies it by one of the three
	 * constants otherwise. For example, 1.0 at speed 3 becomes 1.0 × 0.4 = 0.4.
	 */
	public static float GetSpeed(float time)
	{
		// Speed 1 bypasses all scaling, so every base value below is the normal-speed duration.
		if (AceHelper.m_iGameSpeed != 1) 
		{
			if (AceHelper.m_iGameSpeed == 2)
			{
				time *= SPEED_2;
			}
			else if (AceHelper.m_iGameSpeed == 3) 
			{
				time *= SPEED_3;
			}
			else 
			{
				// This branch catches every value other than 1, 2 and 3, including 0, negatives
				// and anything above 4, so all of these scale by SPEED_4.
				time *= SPEED_4;
			}
		}
		
		return time;
	}
	
	//1. 팝업 / 메시지 / 이펙트 같은 잡        
    public static float PopupSpeed(){ return 0.4f;}
    //2. 게임준비
    public static float GameReadySortDelay(){ return 0.3f;}
    /**
     * This value, PopupSpeed and GameReadySortDelay above are fixed and ignore GetSpeed, so
     * pre-game sorting and popups keep the same timing at any speed.
     */
    public static float GameReadyBadakCardMove(){ return 0.3f;}
    /**
     * A small base value scaled per card. At speed 2 each send takes 0.1 × 0.7 = 0.07.
     */
    public static float GameReadyCardSend(){ return GetSpeed(0.1f);}
    public static float GameReadyEnd(){ return GetSpeed(0.3f);}
    //3. 카드 감추기 / 거꾸로 나오기 애니메이션
    public static float BadakClosedCardTurn(){ return GetSpeed(0.15f);}
    public static float BadakClosedCardTurnDelay(){ return GetSpeed(0.2f);}
    public static float BadakClosedToUserClosed(){ return GetSpeed(0.15f);}
    //4. 카드 내기
    public static float SelectCardPutDown(){ return GetSpeed(0.05f);}
    public static float SelectCardPutDownNone(){ return GetSpeed(0.1f);}
    //5. 카드 뒤집기
    public static float BadakOpenedAddAnimation(){ return GetSpeed(0.1f);}
    //6. 카드 먹기
    public static float CardToUserOpened(){ return GetSpeed(0.15f);}
    //7. 뒤집은 카드 먹기
    public static float ComClosedGet(){ return GetSpeed(0.15f);}
    public static float UserClosedGet(){ return GetSpeed(0.15f);}
    public static float UserClosedGetDelay(){ return GetSpeed(0.2f);}
    //8. 폭탄 및 따라서 내는 카드
    public static float SelectBonusCardPutDown(){ return GetSpeed(0.15f);}
    public static float BombCardMove(){ return GetSpeed(0.15f);}
    public static float BombCardMoveDelay(){ return GetSpeed(0.2f);}
    //9. 흔들기      
    public static float Shake(){ return 0.1f;}
    /**
     * Shake above returns a fixed 0.1 regardless of speed, while its follow-up delay scales. At
     * speed 2 that delay is 0.2 × 0.7 = 0.14.
     */
    public static float ShakeDelay(){ return GetSpeed(0.2f);}
    //10. 쪽      
    public static float JJok(){ return GetSpeed(0.1f);}
    /**
     * Combo announcements (jjok, bbuk, ddadak, bisang and so on) use a short 0.1 intro followed by
     * a hold of about 1.0 that shrinks with speed.
     */
    public static float JJokDelay(){ return GetSpeed(1.0f);}
    //11. 뻑      
    public static float BBuk(){ return GetSpeed(0.1f);}
	public static float BBukDelay(){ return GetSpeed(1.0f);}
	//12. 자뻑      
	public static float JaBBuk(){ return GetSpeed(0.1f);}
	public static float JaBBukDelay1(){ return GetSpeed(1.0f);}
	/**
	 * The second delay of a two-phase effect, shorter than the first hold of 1.0.
	 */
	public static float JaBBukDelay2(){ return GetSpeed(0.5f);}
	//13. 싹슬      
	public static float SSakssl(){ return GetSpeed(0.1f);}
	public static float SSaksslDelay1(){ return GetSpeed(1.0f);}
	public static float SSaksslDelay2(){ return GetSpeed(0.5f);}
	//14. 따닥      
	public static float DDadak(){ return GetSpeed(0.1f);}
	public static float DDadakDelay(){ return GetSpeed(1.0f);}
	//15. 비상      
	public static float Bisang(){ return GetSpeed(0.1f);}
	public static float BisangDelay(){ return GetSpeed(1.0f);}
	//16. 총통      
	public static float ChongTong(){ return GetSpeed(0.1f);}
	/**
	 * Among the longest holds in this class at 1.5. At speed 4 it drops to 1.5 × 0.2 = 0.3.
	 */
	public static float ChongTongDelay(){ return GetSpeed(1.5f);}
	//17. 나가리      
	public static float Nagari(){ return GetSpeed(0.1f);}
	public static float NagariDelay(){ return GetSpeed(1.5f);}
	//18. 펫      
	public static float Pet(){ return GetSpeed(0.5f);}
	//19. 단      
	public static float Dan(){ return GetSpeed(0.1f);}
	public static float DanDelay(){ return GetSpeed(1.0f);}
	/**
	 * Dan and Godori share the same two item-step delays, 0.25 and 0.9, so changing one set
	 * without the other puts the two effects out of step.
	 */
	public static float DanItemStep1Delay(){ return GetSpeed(0.25f);}
	public static float DanItemStep2Delay(){ return GetSpeed(0.9f);}
	//20. 고도리      
	public static float Godori(){ return GetSpeed(0.1f);}
	public static float GodoriDelay(){ return GetSpeed(1.0f);}
	public static float GodoriItemStep1Delay(){ return GetSpeed(0.25f);}
	public static float GodoriItemStep2Delay(){ return GetSpeed(0.9f);}
	//21. 고      
	public static float GoStep1(){ return GetSpeed(0.1f);}
	/**
	 * The middle step of go and stop is the long 1.5 hold, and both flows use identical three-step
	 * timings.
	 */
	public static float GoStep2(){ return GetSpeed(1.5f);}
	public static float GoStep3(){ return GetSpeed(0.25f);}
	//22. 스톱      
	public static float StopStep1(){ return GetSpeed(0.1f);}
	public static float StopStep2(){ return GetSpeed(1.5f);}
	public static float StopStep3(){ return GetSpeed(0.25f);}
	//23. 광      
	public static float GwangStep1(){ return GetSpeed(0.1f);}
	public static float GwangStep2(){ return GetSpeed(1.0f);}
	public static float GwangStep3(){ return GetSpeed(0.1f);}
	//24. 피박 / 광박 방어      
	public static float Defense(){ return GetSpeed(0.3f);}
	/**
	 * The defense animation lasts 1.0, more than three times the 0.3 of the defense move before
	 * it.
	 */
	public static float DefenseAnimation(){ return GetSpeed(1.0f);}
	public static float DefenseDelay(){ return GetSpeed(0.2f);}
	//25. 연기      
	public static float SmogAnimation(){ return GetSpeed(0.5f);}
	//26. 임무완료      
	public static float MissionComplete(){ return GetSpeed(0.5f);}
	public static float MissionCompleteDelay(){ return GetSpeed(0.2f);}
	//27. 시점변경      
	public static float ViewModeChange(){ return GetSpeed(0.15f);}
	//28. 점수 가산      
	public static float PlusScore(){ return GetSpeed(0.5f);}
	/**
	 * Like MissionCompleteDelay, this is the short 0.2 pause that follows a 0.5 animation.
	 */
	public static float PlusScoreDelay(){ return GetSpeed(0.2f);}
}
