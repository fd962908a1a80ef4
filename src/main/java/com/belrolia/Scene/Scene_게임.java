/*
 * Runs one card-game table scene. It builds the board nodes, ticks the background, marks and game
 * logic each frame while not paused, and routes touches to the user's closed card slot or to the
 * ad-removal button. A round starts in fn_게임시작, which the opening fade of the black overlay calls
 * first; it resets any bankrupt balance and calls fn_게임새로하기 to reset the shared state in gameState
 * and deal. fn_게임종료 either restarts at once when the round ended with winner 9, or scores it,
 * saves, and plays a money effect whose callback opens a clear popup or starts the next round.
 * Leaving fades the overlay back in and then switches scene.
 */
package com.belrolia.Scene;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.ads.AdsListener;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Effect.Effect_나가리;
import com.belrolia.Effect.EffectMoney;
import com.belrolia.Game.Card;
import com.belrolia.Game.GameMain;
import com.belrolia.Game.GameManager;
import com.belrolia.Game.GameMark;
import com.belrolia.Manager.Manager_프리로드;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;
import com.belrolia.Popup.Popup_게임중지;
import com.belrolia.Popup.Popup_게임클리어;
import com.belrolia.Popup.Popup_광고제거;
import com.belrolia.Popup.Popup_광고제거됨;
import com.belrolia.gostop_world.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Scene_게임 extends Scene_Base {

	/**
	 * References are taken from S when the scene object is built; gameState is the shared game
	 * state that almost every method here reads and writes.
	 */
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager 		SceneManager	= S.SceneManager;
	G 					gameState 		= S.G;
	U 					utils			= S.U;

	/**
	 * Used as the CCCallFunc target, and CCCallFunc finds the callback by its method-name string,
	 * so renaming fn_게임시작 or the exit methods breaks the fades without a compile error.
	 */
	Scene_게임 MyScene 			= this;

	public GameMain 		m_GameMain		= new GameMain();
	public GameMark			m_GameMark		= new GameMark();
	
	public CCSprite 		m_sprite광고제거 =	MakeSprite("menu/btn_3.png");		
	CCSprite 				m_sprite타임박스 =	MakeSprite("menu/time_box.png");
		  		 
	CCLabel					m_label시간 		= MakeLabel("", 56,  20, CENTER, 14, ccWHITE3);
	            			
	/**
	 * Full-screen black layer added last in onInit, so it draws above everything; onEnter fades it
	 * out and the exit methods fade it back in before the scene changes.
	 */
	CCColorLayer			m_layer씬		= MakeColorLayer(ccBLACK4);
		 
	/**
	 * m_bPause stops all per-frame work in onUpdate, including the ad-removal countdown.
	 */
	boolean					m_bPause;
	public boolean			m_bTimeUpdate;
	/**
	 * Set once an exit fade has started and never cleared in this class, so a scene instance can
	 * leave only once.
	 */
	boolean					m_b씬액션;

	// Timer
	long			time;
	int				min;
	int				sec;
 
    @Override
    public void onInit() 
    {   
    	// Touch Input Disable
    	gameState.m_b터치입력가능 = false;

    	// Game sprites are loaded before GameMain.Init and before any board node is attached;
    	// onDestroy unloads them.
    	Manager_프리로드.LoadGameSprite();

    	m_GameMain.Init(this);
    	
    	// Children are added in draw order: background, buttons, card manager, marks, then the
    	// overlay on top.
    	AddChild(this, gameState.m_게임백그라운드);
    		
    	AddChild(this,  m_sprite광고제거,		208.0f, 418.0f);   
    	AddChild(this,  m_sprite타임박스,		208.0f, 476.0f);   
    	// The label is a child of the time box, so it moves and hides with the box.
    	AddChild(m_sprite타임박스,  m_label시간,	0.0f, 0.0f);      	
    		
    	AddChild(this, gameState.m_카드매니저);
    	AddChild(this, m_GameMark);
    	AddChild(this, m_layer씬);
    		 
    	// 광고제거 시간 표시 Off
    	m_bTimeUpdate 		= false;
				
		// Set ScaleSize     		
    	m_sprite광고제거.setScale(0.80f);
  		
    	// SetVisible
    	m_sprite광고제거.setVisible(false);
    	// Both start hidden; fn_게임이어하기 shows the ad button and onUpdate controls the time box.
    	m_sprite타임박스.setVisible(false);
    }

	@Override
    public void onEnter()
    {
    	super.onEnter(); 

    	// 씬시작액션설정
    	fn_씬시작액션();
    }

    @Override
	public void onExit()
    {
    	super.onExit();  
       	
       	// Background music stops whenever the scene leaves the stage.
       	SoundPlayManager.fn_배경음_중지();
    }

	/**
	 * The background and card manager live in gameState rather than in this scene, so they are
	 * only detached, with cleanup false, after the sprites are unloaded.
	 */
	@Override
    public void onDestroy()
    {   		
    	// 리소스 언로드
    	Manager_프리로드.UnloadGameSprite();
   		
    	// 스프라이트 제거
    	removeChild(gameState.m_게임백그라운드, 			false);
    	removeChild(gameState.m_카드매니저, 				false);
    }
    
    @Override
    public void onPause() 
    { 
    	// Only sets the flag; onUpdate is where the pause takes effect.
    	if ( m_bPause == false ) m_bPause = true;
    }

    @Override
    public void onResume() 
    { 
    	if ( m_bPause == true ) m_bPause = false;	    	
    } 
    
    @Override
    public void onUpdate(float dt)
    {   
    	super.onUpdate(dt);
    	 
    	if ( m_bPause == false ) 
    	{   	 
	    	gameState.m_게임백그라운드.Update();
	    	m_GameMark.Update();
	    	m_GameMain.Update();
	        		    	 
	    	// The time box is visible only when m_bTimeUpdate is set and ad removal is active;
	    	// fn_게임종료 clears m_bTimeUpdate.
	    	if ( m_bTimeUpdate == false )
	    	{
	    		m_sprite타임박스.setVisible(false);
	    	}		    	
	    	else
	    	if ( gameState.m_b광고제거 == false )
	    	{
		    	m_sprite타임박스.setVisible(false);
	    	}
	    	else
	    	{
		    	// Example: with min 1 and sec 5 the label reads "1:05" because of the %02d
		    	// padding.
		    	time	= gameState.m_l광고제거시간-System.currentTimeMillis();
		    	
		    	// Once time goes negative the flag is cleared, so the toast shows only once and
		    	// later frames take the hidden branch.
		    	if ( time >= 0 )
		    	{
		        	min		= utils.GetMinuteL(time);
		        	sec		= utils.GetSecondS(time);
		        	
		    		m_label시간.setString(String.format("%d:%02d", min, sec) );      
		    		
			    	m_sprite타임박스.setVisible(true);
		    	}
		    	else
		    	{
		    		gameState.m_b광고제거 	= false;
		    		
		    		ToastMessage.Show("광고 제거가 해제됐습니다.");
		    		
		    		m_sprite타임박스.setVisible(false);
		    	}
	    	}
    	}
    }
	
    /**
     * The back key does nothing while touch input is disabled, for example during dealing; YES on
     * the stop popup fades out to the stage scene.
     */
    @Override
    public void onKeyBack() 
    {
    	// 터치 입력 가능 상태에서만 처리
    	if( gameState.m_b터치입력가능 )
    	{
	    	// 게임 중지 팝업 띄우기
	    	Popup.Show(new Popup_게임중지(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int iButton) {
					if( iButton == Popup.BUTTON_YES )
					{
						fn_씬종료액션_스테이지();
					}
				}
			} ));
    	}
    }
    
    /**
     * Touch priority is the user's card when turn user is 1, then the visible ad button, else the
     * hand view is set to false; onTouchUp mirrors this order.
     */
    @Override
    public void onTouchDown(float x, float y)
    {
    	super.onTouchDown(x, y);
    	
    	if( gameState.m_i현재턴유저 == 1 )
    	{
	    	// TouchCheck returns a slot index, or -1 when no card is under the touch.
	    	int iSelect = gameState.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y);  
	    	
	    	if( iSelect > -1 )
	    	{
		    	Card pCard = gameState.m_카드매니저.m_UserClosedSlot.GetCardReference(iSelect);
		    	
		    	ButtonDownEffect(pCard, R.raw.eff_card_select);
		    	
		    	return;
	    	}
    	}
    	
    	if( m_sprite광고제거.getVisible() && TouchDownCheck(m_sprite광고제거, x, y) )
    	{
    		ButtonDownEffect(m_sprite광고제거, true );
    		return;
    	}
    	
    	// Paired with the true call in onTouchUp, so a press and release on empty table toggles
    	// the hand view off and then back on.
    	m_GameMain.fn_유저패보기세팅(false);
    }
    
    @Override
    public void onTouchUp(float x, float y)
    {
    	super.onTouchUp(x, y);
    	
    	if( gameState.m_i현재턴유저 == 1 )
    	{
	    	int iSelect = gameState.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y);  
	    	
	    	if( iSelect > -1 )
	    	{
		    	Card pCard = gameState.m_카드매니저.m_UserClosedSlot.GetCardReference(iSelect);
		    	
		    	// A card is selected only when the card under the release equals m_pressNode, so
		    	// releasing over a different card selects nothing and falls through to the later
		    	// checks.
		    	if( pCard.equals( m_pressNode ))
		    	{
			    	gameState.m_유저게임매니저.UserCardSelect(iSelect);
			    	
			    	return;
		    	}
	    	}
    	}
    	
    	if( m_sprite광고제거.getVisible() && TouchUpCheck(m_sprite광고제거, x, y) )
    	{
    		// Which popup opens depends only on whether ad removal is currently active.
    		if( gameState.m_b광고제거 )
    		{
    			Popup.Show( new Popup_광고제거됨(null) );
    		}
    		else
    		{
    	    	Popup.Show( new Popup_광고제거(null) );
    		}
    		
    		return;
    	}
    	
    	m_GameMain.fn_유저패보기세팅(true);
    }

	/**
	 * Entry point for every round: it is called by the opening fade, after a winner-9 round, and
	 * from the win, loss and clear popups. Money is reset for whichever side is bankrupt before
	 * the new deal.
	 */
	public void fn_게임시작() 
	{ 		
		// Auto Play Flag Off
		gameState.m_b자동치기 = false;
		
		// Set Visible
    	m_sprite광고제거.setVisible(false);
    	m_sprite타임박스.setVisible(false);
    	
		// 유저 머니 파산 체크
		if( gameState.fn_유저파산체크() )
		{
			gameState.fn_유저머니초기화();
			
			// 게임 진행중 Flag Off
			gameState.m_b게임진행중 = false;
		}

		// 컴퓨터 머니 파산 체크
		if( gameState.fn_컴파산체크() )
		{
			gameState.fn_컴머니초기화();
			
			// 게임 진행중 Flag Off
			gameState.m_b게임진행중 = false;
		}
			
		// 게임 새로 시작
		fn_게임새로하기();
	}
	
	/**
	 * Resumes a round without reshuffling: only background and marks are reinitialised, and the
	 * side whose turn it is (1 for the user) starts its turn.
	 */
	public void fn_게임이어하기() 
	{
		// Init Game Backgound 
		gameState.m_게임백그라운드.Init();	
		
		// Init Game Mark 
		m_GameMark.Init();
		
		// 광고제거 표시창
		m_sprite광고제거.setVisible(true);
			 
		if( gameState.m_i현재턴유저 == 1 )
		{
			gameState.m_유저게임매니저.UserTurnStart();
		}
		else
		{
			gameState.m_컴게임매니저.UserTurnStart();
		}
	} 
	
	/**
	 * Resets round flags, sets winner to 9 (no winner yet, the value fn_게임종료 checks), initialises
	 * cards and both player managers, picks AI difficulty, shuffles, then starts the dealing
	 * effect. Touch stays disabled here, so the back key is ignored until m_b터치입력가능 is set again.
	 */
	public void fn_게임새로하기()
	{
		// 배경음 시작
		SoundPlayManager.fn_게임시작();

		// 일시정지 해제
    	m_bPause = false;
    	
		// 게임 진행중 Flag On
		gameState.m_b게임진행중 = true;
    	
		// Touch Enable Flag Off
		gameState.m_b터치입력가능 = false;
		
		// Show Userhands List
		gameState.m_b패리스트보기 = true;
		
		// 유저패 미니뷰 모드 Off
		gameState.m_b유저패미니뷰모드 = false;
		
		// 컴패숨기기, 총통, 쓰리뻑 Flag Off
		gameState.m_b컴패숨기기 = false;
		gameState.m_b총통		= false;
		gameState.m_b쓰리뻑		= false;
		
		// 현재 승리자 초기화
		gameState.m_i현재승리자		= 9;
		
		// 최초한번 저장
		if( gameState.m_i게임수기록 == 0 )
		{
			// Saves only while the game count is still zero; fn_게임결과계산 raises that count after
			// each scored round.
			gameState.fn_세이브파일저장(); 
		}
		
		// Card Init
		gameState.m_카드매니저.Init();	
	    	
		// Init User Game Data
		gameState.m_유저게임매니저.Init();
		
		// Init Com Game Data
		gameState.m_컴게임매니저.Init();
		
		// User Card Scale 결정
		gameState.m_유저게임매니저.CalcScale();

		// Computer Card Scale 결정
		gameState.m_컴게임매니저.CalcScale();
    	
		// Init Game Backgound 
		gameState.m_게임백그라운드.Init();
		
		// Init Game Mark 
		m_GameMark.Init();
		
		// 컴퓨터 난이도 결정
		gameState.fn_컴AI난이도세팅();

		// Card Shuffle
		gameState.m_카드매니저.CardShuffle();     
		
    	// 패 돌리기 이펙트
    	m_GameMain.fn_패돌리기이펙트();
	}

	/**
	 * Winner 9 takes the short path: raise the winner-9 count, save, play the effect and start a
	 * new round with no scoring. Any other winner is scored, the count is reset to 0, the result
	 * is saved, then the result screen runs.
	 */
	public void fn_게임종료()
	{
		// Auto Play Flag Off
		gameState.m_b자동치기 = false;
		
		m_bTimeUpdate = false;
		
		m_sprite광고제거.setVisible(false);
		
		if( gameState.m_i현재승리자 == 9 )
		{
			// 게임 진행중 Flag Off
			gameState.m_b게임진행중 = false;
			
			// 나가리 회수 업데이트
			gameState.m_i나가리횟수++;
			
			// 세이브 파일 저장
			gameState.fn_세이브파일저장(); 
			
			// 나가리 이펙트
			Effect_나가리 pEffect = new Effect_나가리(new Listener() {  
				@Override
				public void onComplete() {
					// Next Game Start
					fn_게임시작();
				}  
			});
			 
			// The next round starts only from the effect's onComplete, after it finishes.
			Effect.Start( pEffect );  
		} 
		else
		{
			// 게임 결과 계산
			fn_게임결과계산();
			
			// 나가리 회수 업데이트
			gameState.m_i나가리횟수 = 0;
			
			// 게임 진행중 Flag Off
			gameState.m_b게임진행중 = false;
			
			// 세이브 파일 저장
			gameState.fn_세이브파일저장(); 
			
			// 결과 화면 보기			
			fn_결과화면보기();
		}
	}
    
	/**
	 * Sets winner flags from m_i현재승리자 (1 user, 0 computer), which also becomes the next first
	 * player. Any other value leaves both flags false and zeroes every result with multipliers of
	 * 1. Otherwise the winner's manager supplies score and multipliers. The loser is checked for
	 * bankruptcy, and win, loss and streak records plus the final-level money are updated.
	 */
	public void fn_게임결과계산()
	{
		// 최다연승기록 Flag Off
		gameState.m_b최다연승기록 = false;
		
		// 유저 승리인지 컴 승리인지 플레그 값 설정 .
		 
		// Setting Winner Flag Off
		gameState.m_b유저승리 = false;
		gameState.m_b컴승리	 = false;

		// 파산 Flag Off
		gameState.m_b유저파산 = false;
		gameState.m_b컴파산 = false;

		// 최고 획득 Flag Off
		gameState.m_b최고획득금액 = false;
		
		if ( gameState.m_i현재승리자 == 1 ) 
		{
			gameState.m_b유저승리 = true;    
		}
		else
		if ( gameState.m_i현재승리자 == 0 ) 
		{
			gameState.m_b컴승리 = true;
		}
		
		// 고 선잡이 결정
		gameState.m_i현재게임선 = gameState.m_i현재승리자;
		
		// 배수 계산 .
		GameManager pGameManager;
		
		if( gameState.m_b유저승리 )
		{
			pGameManager = gameState.m_유저게임매니저;
		}
		else
		{
			// The computer manager is also picked when neither side won, but that case never reads
			// it because of the branch below.
			pGameManager = gameState.m_컴게임매니저;
		}
		
		// 나가리일때
		if( !gameState.m_b유저승리 && !gameState.m_b컴승리 )
		{
			gameState.m_l게임결과배수 		= 1;
			gameState.m_l게임결과밀기배수 	= 1;
			
			gameState.m_l게임결과점수		= 0;
			gameState.m_l게임결과총점수 	= 0;
			gameState.m_l게임결과획득머니 	= 0;
		}
		else
		{
		   		// 총통 점수, 쓰리뻑 점수 계산
	    	if( gameState.m_b총통 )
				pGameManager.m_iScore = 7;
	    	
	    	// 쓰리뻑 overrides 총통 when both are set: 21 points if the winner's turn count is 3,
	    	// otherwise 7.
	    	if( gameState.m_b쓰리뻑 && pGameManager.m_iTurnCount == 3 )
	    	{
	    		pGameManager.m_iScore = 21;
	    	}
	    	else
	    	if( gameState.m_b쓰리뻑 )
	    		pGameManager.m_iScore = 7;
	    	
			// Setting Scoring Data
	    	gameState.m_l게임결과배수 		= pGameManager.m_lBasicScale;
	    	gameState.m_l게임결과밀기배수 	= pGameManager.m_iScaleMilgi;
	    	 
	    	gameState.m_l게임결과점수		= pGameManager.m_iScore;
	    	// Example: score 7 and m_lScale 2 give a total of 14; with 100 per point the money is
	    	// 1400. All-in mode then replaces the money with the loser's whole balance.
	    	gameState.m_l게임결과총점수 	= pGameManager.m_iScore*pGameManager.m_lScale; 
	    	gameState.m_l게임결과획득머니 	= gameState.m_l게임결과총점수*gameState.m_i점당판돈;

	    	if( gameState.m_b올인모드 )
	    	{
	    		if( gameState.m_b유저승리 )
	    			gameState.m_l게임결과획득머니 = gameState.fn_Get컴머니();
	    		else
	    			gameState.m_l게임결과획득머니 = gameState.fn_Get유저머니();
	    	}
		}

		// 획득머니 반영
		if( gameState.m_l게임결과획득머니 > 0	)
		{
			if( gameState.m_b유저승리 )
	    	{
				// The Add methods return an amount that replaces the result, so later records and
				// the money effect use the value returned, not the computed one.
				gameState.m_l게임결과획득머니 =  gameState.fn_Add유저승리머니( gameState.m_l게임결과획득머니 );
	    	}
			else
			if( gameState.m_b컴승리 )
	    	{
	    		gameState.m_l게임결과획득머니 =  gameState.fn_Add컴승리머니( gameState.m_l게임결과획득머니 );
	    	}
		}
				
		// 파산체크
		if( gameState.m_b유저승리 )
		{
			// 컴퓨터 파산 체크
			gameState.m_b컴파산 = gameState.fn_컴파산체크(); 
		}
		else
		if( gameState.m_b컴승리 )
		{
			// 유저 머니 파산 체크
			gameState.m_b유저파산 = gameState.fn_유저파산체크(); 
		}

		// 게임 기록 업데이트
		gameState.m_i게임수기록++;
    	
    	if( gameState.m_b유저승리 )
    	{
    		gameState.m_i승리기록++;
    		gameState.m_i현재연패 = 0;
    		gameState.m_i현재연승++;

    		// The best-streak flag is raised only when the streak strictly exceeds the old best,
    		// so tying it sets nothing.
    		if( gameState.m_i현재연승 > gameState.m_i최다연승 )
    		{
    			gameState.m_i최다연승 = gameState.m_i현재연승;
    			gameState.m_b최다연승기록 = true;
    		}
    		
    		if( gameState.m_l게임결과획득머니 > gameState.m_l최고획득금액 )
    		{
    			// 이전 최고획득금액 저장
    			gameState.m_l이전최고획득금액 = gameState.m_l최고획득금액;   
    			
    			// 최고획득금액 업데이트
    			gameState.m_l최고획득금액 = gameState.m_l게임결과획득머니; 
    			
    			// 최고획득금액 플레그 ON
    			gameState.m_b최고획득금액 = true;
    		}
  
    		// 최고 획득점수 저장
    		if( gameState.m_l게임결과총점수 > gameState.m_l최고획득점수 )
    			gameState.m_l최고획득점수 = gameState.m_l게임결과총점수; 
    	}
    	else
    	if( gameState.m_b컴승리 )
    	{
    		gameState.m_i패배기록++;
    		gameState.m_i현재연승 = 0;
    		gameState.m_i현재연패++;
    	}

    	// 종합대결 체크
		if( gameState.m_i유저레벨 ==  gameState.m_i최종레벨 )
		{
			// Runs only when the user level equals the final level; the computer's current money
			// is kept unless one side went bankrupt.
			gameState.m_l최종컴머니 =  gameState.fn_Get컴머니();
			 
			if ( gameState.m_b컴파산 )
			{	 
				gameState.m_i최종레벨 = gameState.m_i유저레벨+1;
				// The final level rises by one first, then money is level×stage×level×1000; for
				// example user level 5 and stage 2 give level 6 and 6×2×6×1000 = 72000.
				gameState.m_l최종컴머니 = gameState.m_i최종레벨*gameState.m_i스테이지*gameState.m_i최종레벨*10*100;
			}
			else
			if ( gameState.m_b유저파산 )
			{
				// 최종 컴퓨터 금액
				gameState.m_l최종컴머니 = gameState.m_i최종레벨*gameState.m_i스테이지*gameState.m_i최종레벨*10*100;
			}
		}
	}
	
    // 랭킹 등록.
	public void GooglePlayGameServiceLog()
    {
		// Sends the user's current money to leaderboard 1.
		MainActivity.RegisterLeaderBoard(1, gameState.fn_Get유저머니());   
    }
	
	/**
	 * After the money effect finishes, exactly one follow-up runs, checked in order: user
	 * bankrupt, computer bankrupt, user win, else loss. A winner-9 round never reaches this
	 * method.
	 */
	public void fn_결과화면보기() 
	{
		 // 게임 로그
		GooglePlayGameServiceLog();
		
		EffectMoney pEffect = new EffectMoney(gameState.m_i현재승리자, gameState.m_l게임결과획득머니, new Listener() {  
			@Override
			public void onComplete() {   
		    	
		        if( gameState.m_b유저파산 )
		        {
		        	fn_유저파산();
		        }
		        else 
		        if( gameState.m_b컴파산 )
		        {
		        	fn_컴파산();
		        }
		        else
		        if( gameState.m_b유저승리 )
		        {	    	 
		        	fn_승리(); 
		        }         
		        else
		        {	    	
		        	fn_패배(); 
		        }
			}
		});    
    	
		Effect.Start( pEffect );      
	}   

    public void fn_유저파산()
    {
    	int iState = 4;  
    	
    	// The money is reset right after the popup opens, before any button is pressed, so fn_게임시작
    	// later finds no bankruptcy.
    	Popup.ShowNoSound( new Popup_게임클리어(iState, new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int iButton) {
				if( iButton == Popup.BUTTON_YES )
				{
					fn_게임시작();
				}
				else
				{
					fn_씬종료액션_스테이지();
				}
			}
		} ));
    	
    	gameState.fn_유저머니초기화();
		
    }
    
    public void fn_컴파산()
    {
    	int iState = 1;

    	// State 1 is the normal clear; stage level 10 gives 2, and level 10 on stage 3 gives 3.
    	// Only state 1 returns to the stage scene; 2 and 3 go to the main scene.
    	if( gameState.m_i스테이지레벨 == 10 )
    	{
    		iState = 2;
    		
    		if( gameState.m_i스테이지 == 3 )
    			iState = 3;
    	}
    	
    	// iState is reassigned above, so the anonymous listener needs this final copy.
    	final int finalState = iState;
    	
    	Popup.ShowNoSound( new Popup_게임클리어(iState, new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int iButton) {
				if( iButton == Popup.BUTTON_YES )
				{
					fn_게임시작();
				}
				else
				{
					if( finalState == 1 )
					{
						fn_씬종료액션_스테이지();
					}
					else
					{
						fn_씬종료액션_메인();
					}
				}
			}
		} ));

    }
  
    public void fn_승리()
    {
    	// The next round starts only from onClosed, after the ad flow ends.
    	MainActivity.fn_전면광고보기( new AdsListener() { 
			@Override
			public void onClosed() {
		    	fn_게임시작();
			}
		} );
    }
    
    public void fn_패배()
    {
    	fn_게임시작();
    }
     
	public void fn_나가기_스테이지()
	{ 
		// 게임 종료 Flag Off
		gameState.m_b게임진행중 = false;
		
		// 밀기 횟수 초기화
		gameState.m_i밀기횟수 = 0;
		
		// 나가리 회수 초기화
		gameState.m_i나가리횟수 = 0;
		
		// Change Scene - 스테이지 화면
		SceneManager.CallScene( 4 );   
	} 
	
	public void fn_나가기_메인()
	{
		// 게임 종료 Flag Off
		gameState.m_b게임진행중 = false;

		// 밀기 횟수 초기화
		gameState.m_i밀기횟수 = 0;
		
		// 나가리 회수 초기화
		gameState.m_i나가리횟수 = 0;
		
		// Change Scene - 메인 화면
		SceneManager.CallScene( 2 );
	}
	
	/**
	 * The overlay fades out over 0.7 s, and only then is fn_게임시작 called by name.
	 */
	public void fn_씬시작액션()
	{ 
    	// 씬 페이드 아웃액션
    	CCFadeOut 		pFade		= CCFadeOut.action(0.7f);     
    	  		
    	// 게임 시작 콜백
    	CCCallFunc 		pConsumer 	= CCCallFunc.action(MyScene, "fn_게임시작");
    	
    	// 시퀀스
    	CCSequence 		pSeq 		= CCSequence.actions(pFade, pConsumer);     
    	 
    	m_layer씬.runAction( pSeq );   
	}
	 
	public void fn_씬종료액션_스테이지()
	{     
		// Guards against the back key and popup buttons starting a second fade or scene change.
		if( m_b씬액션 == false 	)
		{
			m_b씬액션 = true;
			
			// 씬 페이드 아웃액션
			CCFadeIn 		pFade		= CCFadeIn.action(0.7f);     
	    	  		
			// 스테이지로 나가기 콜백
			CCCallFunc 		pConsumer 	= CCCallFunc.action(MyScene, "fn_나가기_스테이지");
   
			// 시퀀스
			CCSequence 		pSeq 		= CCSequence.actions(pFade, pConsumer);     
	    	 
			m_layer씬.runAction( pSeq );    
		}	
	} 
	
	public void fn_씬종료액션_메인()
	{     
		if( m_b씬액션 == false 	)
		{
			m_b씬액션 = true;
			
			// 씬 페이드 아웃액션
			CCFadeIn 		pFade		= CCFadeIn.action(0.7f);     
	    	  		
			// 메인으로 나가기 콜백
			CCCallFunc 		pConsumer 	= CCCallFunc.action(MyScene, "fn_나가기_메인");
   
			// 시퀀스
			CCSequence 		pSeq 		= CCSequence.actions(pFade, pConsumer);     
	    	 
			m_layer씬.runAction( pSeq );    
		}	
	} 
}
