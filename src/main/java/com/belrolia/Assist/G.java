package com.belrolia.Assist;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;
import com.belrolia.Game.CardSlotManager;
import com.belrolia.Game.GameBackground;
import com.belrolia.Game.GameManager;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public final class G {
	
	public PopupManager m_팝업매니저 = new PopupManager();	// 팝업매니저
	public ActionManager m_액션매니저 = new ActionManager();		// 액션매니저
	public EffectManager m_이펙트매니저 = new EffectManager();	// 이펙트 매니저
	
	public GameBackground m_게임백그라운드;	// 게임백그라운드
	
	public GameManager m_유저게임매니저;	// 유저 게임매니저
	public GameManager m_컴게임매니저;	// 컴 게임매니저
	public CardSlotManager m_카드매니저;	// 카드 매니저

	
	public boolean m_b유저파산;
	public boolean m_b컴파산;
	
	public boolean m_b유저승리;
	public boolean m_b컴승리;

	public long m_l게임결과획득머니, m_l게임결과배수, m_l게임결과점수, m_l게임결과총점수, m_l게임결과밀기배수;

	public boolean m_b터치입력가능 = true;
	public boolean m_b올인모드 = false;
	public boolean m_b자동치기 = false;
	
	public boolean m_b패리스트보기 = true;
	public boolean m_b유저패미니뷰모드 = false;
	public boolean m_b컴패숨기기 = false;
	
	public int m_i유저레벨 = 1;		// 유저레벨
	public int m_i컴AI난이도 = 0;		// 컴퓨터 AI난이도 0-초급 1- 중급 2- 고급
	
	public int m_i현재게임선 = 1;	// 현재 게임선(리더) 1- 유저 2- 컴
	public int m_i현재턴유저 = 1;	// 현재턴유저 1- 유저 2- 컴
	public int m_i현재승리자 = 9;	// 현재승리자 9-승자없음
	public boolean m_b게임진행중 = false;	// 게임진행중
	
	public boolean m_b총통 = false;		// 총통 완성
	public boolean m_b쓰리뻑 = false;		// 쓰리뻑
	public int m_i밀기횟수 = 0;			// 밀기횟수
	public int m_i나가리횟수 = 0;		// 무승부횟수
	
	public int m_i총통카드번호;		// 총통 카드번호
	
	public int m_i점당판돈 = 10;		// 점당판돈
	
	private long m_l유저머니 = 1000;			// 유저머니
	private long m_l컴머니 = 1000;			// 컴 머니
	
	public int m_i최종레벨 = 1;			// 최종레벨
	public long m_l최종컴머니 = 1000;		// 최종레벨 컴 머니
	
	public int m_i게임수기록 = 0;		// 총 게임횟수
	public int m_i승리기록 = 0;		// 총 승리 기록
	public int m_i패배기록 = 0;		// 총 패배 기록
	public int m_i현재연승 = 0;		// 현재 연승
	public int m_i현재연패 = 0;		// 현재 연패
	public int m_i최다연승 = 0;		// 최다연승
	
	public long m_l최고획득점수 = 0;		// 최고 획득 점수
	public long m_l최고획득금액 = 0;		// 최고 획득 금액
	public long m_l이전최고획득금액 = 0;	// 이전 최고 획득 금액
	public boolean m_b최고획득금액;
	public boolean m_b최다연승기록;
	public long m_l광고제거시간 = 0;			// 광고제거시간
	public boolean m_b광고제거 = false;		// 광고제거
	
	public int m_i스테이지 = 0;			// 스테이지
	public int m_i스테이지레벨 = 0;		// 스테이지 레벨 1-10
	public static final long 머니최대값 = 9000000000000000000L;
	private static G m_instance;

	private G(){ ; }
	/**
	 * The instance is created on the first call and the same object is returned on every later
	 * call.
	 */
	public static G GetInstance() {
		if( m_instance == null )
			m_instance = new G();

		return m_instance;
	}
	
	/**
	 * The three manager fields are null after this returns, so they cannot be used again on this
	 * instance.
	 */
	public void Destroy()
	{
		m_팝업매니저.Destroy();
		m_팝업매니저 = null;
		
		m_액션매니저.Destroy();
		m_액션매니저 = null;
		
		m_이펙트매니저.Destroy();
		m_이펙트매니저 = null;
	}
	
	
	/**
	 * 세이브파일의 데이터를 로드하는 부분
	 */
	public void fn_세이브파일로드()
	{
		AceHelper.m_bLoadSaveFile = true;
		
		//세이브파일 읽기
        TextPref_UTF8 p = new TextPref_UTF8("set.pref");
        p.Ready();
        
        // P 프로퍼티 파일로부터 데이터를 가져온다.  파일이 없는 경우 디폴트값으로 설정한다.
        fn_데이터로드( p );
        
        p.EndReady();
	}
	
	private void fn_데이터로드( TextPref_UTF8 p )
	{
		/////// 환경 설정값 /////////////////
		AceHelper.m_sUID = p.ReadString( "m_sUID", null );			// UID	
		// A UID is made only when the file has none, so it stays the same from one save to the
		// next.
		if( AceHelper.m_sUID == null ){
			AceHelper.m_sUID = S.U.GetUUID();
		}		
		AceHelper.m_iSaveVer = p.ReadInt( "m_iSaveVer", 0 );    	// 저장파일 버젼
		AceHelper.m_bMessageAlarm = p.ReadBoolean( "m_bMessageAlarm", true );    	
		AceHelper.m_bSound = p.ReadBoolean( "m_bSound", true );    		 
		AceHelper.m_bBGM = p.ReadBoolean( "m_bBGM", true );    				// MusicPlay 
		
		AceHelper.m_bVibrate = p.ReadBoolean( "m_bVibrate", true );    		
		AceHelper.m_bReview = p.ReadBoolean( "m_bReview", false );    			
		AceHelper.m_iGameSpeed = p.ReadInt( "m_iGameSpeed", 4 );				// 게임속도	
		
		m_i유저레벨 = p.ReadInt( "m_i유저레벨", 1 ); 			// 유저레벨
		// The default of 100 here differs from the field's initial value of 10.
		m_i점당판돈 = p.ReadInt( "m_i점당판돈", 100 ); 		// 점당판돈
		m_l유저머니 = p.ReadLong( "m_l유저머니", 1000 ); 		// 유저머니
		m_l컴머니 = p.ReadLong( "m_l컴머니", 1000 ); 			// 컴 머니
		
		m_i최종레벨 = p.ReadInt( "m_i최종레벨", 1 ); 			// 최종레벨
		m_l최종컴머니 = p.ReadLong( "m_l최종컴머니", 1000 ); 	// 최종레벨 컴 머니
		
		m_i게임수기록 = p.ReadInt( "m_i게임수기록", 0 ); 		// 총 게임횟수
		m_i승리기록 = p.ReadInt( "m_i승리기록", 0 ); 			// 총 승리 기록
		m_i패배기록 = p.ReadInt( "m_i패배기록", 0 ); 			// 총 패배 기록
		m_i현재연승 = p.ReadInt( "m_i현재연승", 0 ); 			// 현재 연승
		m_i현재연패 = p.ReadInt( "m_i현재연패", 0 ); 			// 현재 연패
		m_i최다연승 = p.ReadInt( "m_i최다연승", 0 ); 			// 최다연승
		
		m_l최고획득점수 = p.ReadLong( "m_l최고획득점수", 0 ); 	// 최고 획득 점수
		m_l최고획득금액 = p.ReadLong( "m_l최고획득금액", 0 ); 	// 최고 획득 금액
		m_l이전최고획득금액 = p.ReadLong( "m_l이전최고획득금액", 0 ); 	// 이전 최고 획득 금액
		m_l광고제거시간 = p.ReadLong( "m_l광고제거시간", 0 ); 	// 광고제거시간
		m_b광고제거 = p.ReadBoolean( "m_b광고제거", false ); 		// 광고제거
	}
	
	
	/**
	 * 세이브파일을 저장하는 부분 (아직 로드하지 않았으면 로드만 한다)
	 */
	public void fn_세이브파일저장()
	{
		if( !AceHelper.m_bLoadSaveFile )
			fn_세이브파일로드();
		else
		{
	        TextPref_UTF8 p = new TextPref_UTF8("set.pref");
	        p.ReadyWrite();
	        
	        // 프로퍼티 파일에 데이터를 저장한다.
	        p.WriteString( "m_sUID", AceHelper.m_sUID );    	// UID 
	        // The save version is always written as 100, whatever was read at load.
	        p.WriteInt( "m_iSaveVer", 100 );    // 저장파일 버젼
	        p.WriteBoolean( "m_bMessageAlarm", AceHelper.m_bMessageAlarm );    	// Message Alarm 허용
	        p.WriteBoolean( "m_bSound", AceHelper.m_bSound );    	// 사운드 허용
	        p.WriteBoolean( "m_bBGM", AceHelper.m_bBGM );    	// MusicPlay 
	        
	        p.WriteBoolean( "m_bVibrate", AceHelper.m_bVibrate );    			
	        p.WriteBoolean( "m_bReview", AceHelper.m_bReview );    			
	        p.WriteInt( "m_iGameSpeed", AceHelper.m_iGameSpeed );				// 게임속도	
	        
	        /////// 게임 데이터 /////////////////
	        p.WriteInt( "m_i유저레벨", m_i유저레벨 ); 			// 유저레벨
	        p.WriteInt( "m_i점당판돈", m_i점당판돈 ); 			// 점당판돈
	        p.WriteLong( "m_l유저머니", m_l유저머니 ); 				// 유저머니
	        p.WriteLong( "m_l컴머니", m_l컴머니 ); 					// 컴 머니
	        
	        p.WriteInt( "m_i최종레벨", m_i최종레벨 ); 			// 최종레벨
	        p.WriteLong( "m_l최종컴머니", m_l최종컴머니 ); 		// 최종레벨 컴 머니
	        
	        p.WriteInt( "m_i게임수기록", m_i게임수기록 ); 			// 총 게임횟수
	        p.WriteInt( "m_i승리기록", m_i승리기록 ); 			// 총 승리 기록
	        p.WriteInt( "m_i패배기록", m_i패배기록 ); 			// 총 패배 기록
	        p.WriteInt( "m_i현재연승", m_i현재연승 ); 			// 현재 연승
	        p.WriteInt( "m_i현재연패", m_i현재연패 ); 			// 현재 연패
	        p.WriteInt( "m_i최다연승", m_i최다연승 ); 			// 최다연승
	        
	        p.WriteLong( "m_l최고획득점수", m_l최고획득점수 ); 	// 최고 획득 점수
	        p.WriteLong( "m_l최고획득금액", m_l최고획득금액 ); 	// 최고 획득 금액
	        p.WriteLong( "m_l이전최고획득금액", m_l이전최고획득금액 ); 	// 이전 최고 획득 금액
	        p.WriteLong( "m_l광고제거시간", m_l광고제거시간 ); 	// 광고제거시간
	        p.WriteBoolean( "m_b광고제거", m_b광고제거 ); 		// 광고제거

	        p.CommitWrite();
		}         
	}
	
	
	//-------------------------------------------------------//
	/**
	 * 유저머니 가져오는 부분
	 * @return
	 */
	public long fn_Get유저머니( )
	{
		return m_l유저머니;
	}
	
	/**
	 * 유저머니 추가하는 부분
	 * @param 추가 머니
	 */
	public void fn_Add유저머니( long m )
	{
		if( m_l유저머니 < 머니최대값 ) {
			m_l유저머니 += m;
			if( m_l유저머니 > 머니최대값 ) m_l유저머니 = 머니최대값; 
		}
	}

	/**
	 * 유저머니 감소하는 부분
	 * @param 감소 머니
	 */
	public void fn_Del유저머니( long m )
	{
		if( m_l유저머니 > 0 ){
			m_l유저머니 -= m;
			if( m_l유저머니 < 0 ) m_l유저머니 = 0; 
		}
	}
	
	
	/**
	 * 패배한 컴이 정해진 머니를 양측이 증감하는 부분
	 * @param 정해진 머니
	 */
	public long fn_Add유저승리머니( long m )
	{
		fn_Add유저머니( m );	// 유저 증가
		fn_Del컴머니( m );		// 컴 감소
		
		return m;
	}

	/**
	 * 유저 파산여부 체크(머니가 0일때)
	 * @return
	 */
	public boolean fn_유저파산체크( )
	{
		return ( m_l유저머니 <= 0 );
	}
	
	//-------------------------------------------------------//
	/**
	 * 컴머니 가져오는 부분
	 * @return
	 */
	public long fn_Get컴머니( )
	{
		return m_l컴머니;
	}

	/**
	 * 컴머니 셋팅하는 부분
	 * @param m
	 */
	public void fn_Set컴머니( long m )
	{
		m_l컴머니 = m;
	}

	
	/**
	 * 컴머니 추가하는 부분
	 * @param 추가 머니
	 */
	public void fn_Add컴머니( long m )
	{
		if( m_l컴머니 < 머니최대값 ) {
			m_l컴머니 += m;
			if( m_l컴머니 > 머니최대값 ) m_l컴머니 = 머니최대값; 
		}
	}

	/**
	 * 컴머니 감소하는 부분
	 * @param 감소 머니
	 */
	public void fn_Del컴머니( long m )
	{
		if( m_l컴머니 > 0 ){
			m_l컴머니 -= m;
			if( m_l컴머니 < 0 ) m_l컴머니 = 0; 
		}
	}

	/**
	 * 패배한 컴이 정해진 금액계산하는 부분
	 * @param 정해진 머니
	 */
	public long fn_Add컴승리머니( long m )
	{
		fn_Add컴머니( m );	// 컴 증가
		fn_Del유저머니( m );		// 유저 감소
		return m;
	}

	/**
	 * 컴 파산여부 체크(머니가 0일때)
	 * @return
	 */
	public boolean fn_컴파산체크( )
	{
		return ( m_l컴머니 <= 0 );
	}
	

	//-------------------------------------------------------//
	/**
	 * 출력머니값을 string으로 바꾸는 부분
	 * @param Money
	 * @return
	 */
	public String fn_머니스트링( long m )
	{
		return String.format("%s냥",  S.U.GetNumString( m, 2 ));

	}
	

	/**
	 * 포맷된 숫자값을 리턴해준다. 예) 10000 > 10,000
	 * @param m
	 * @return
	 */
	public String fn_숫자스트링( long m )
	{
		return S.U.GetNumString( m, 2 );
	}

	
	/**
	 * 현재 유저머니를 출력해주는 부분
	 * @return
	 */
	public String fn_유저머니스트링( )
	{
		return fn_머니스트링( m_l유저머니 );
	}
	
	/**
	 * 현재 컴머니를 출력해주는 부분
	 * @return
	 */
	public String fn_컴머니스트링( )
	{
		return fn_머니스트링( m_l컴머니 );
	}

	/**
	 * 점당판돈을 출력해주는 부분
	 * @return
	 */
	public String fn_판돈스트링( )
	{
		return fn_머니스트링( m_i점당판돈 );
	}

	/**
	 * 최고획득금액을 출력해주는 부분
	 * @return
	 */
	public String fn_최고획득금액스트링( )
	{
		// A zero amount is shown without the plus sign.
		if( m_l최고획득금액 == 0 )
			return "0냥";
		else
			return String.format("+%s냥", fn_숫자스트링( m_l최고획득금액 ));
	}

	
	/**
	 * 이전 최고획득금액을 출력
	 * @return
	 */
	public String fn_이전최고획득금액스트링( )
	{
		if( m_l이전최고획득금액 == 0 )
			return "0냥";
		else
			return String.format("+%s냥", fn_숫자스트링( m_l이전최고획득금액 ));
	}

	//-------------------------------------------------------//

	/**
	 * 유저머니초기화해주는 부분
	 */
	public void fn_유저머니초기화( )
	{
		m_l유저머니 = 1000;
	}

	
	//-------------------------------------------------------//
	/**
	 * 컴 머니초기화해주는 부분
	 */
	public void fn_컴머니초기화( )
	{
		m_l컴머니 = m_i유저레벨 * m_i점당판돈 * 100;
	}

	//-------------------------------------------------------//
	
	/**
	 * 컴 AI난이도 세팅하는 부분
	 */
	public void fn_컴AI난이도세팅( )
	{
		// 랜덤을 구해서 유저레벨에 따라 난이도를 결정한다.
		m_i컴AI난이도 = 0;
		
		// Levels up to 10 always get difficulty 0. Levels 11 to 50 get 1 five times in a hundred.
		// The percentages below hold for a draw from 1 to 100.
		if( m_i유저레벨 >= 11 )
		{
			int rnd = S.U.GetRandom(1, 100);
			
			if( m_i유저레벨 > 100 )
			{
				if( rnd <= 10 )			// 10%
					m_i컴AI난이도 = 2;
				else if( rnd <= 30 )		// 20%
					m_i컴AI난이도 = 1;
			}
			else if( m_i유저레벨 > 50 )
			{
				if( rnd <= 5 )			// 5%
					m_i컴AI난이도 = 2;
				else if( rnd <= 15 )		// 10%
					m_i컴AI난이도 = 1;
			}
			else
			{
				if( rnd <= 5 )			// 5%
					m_i컴AI난이도 = 1;
				else 
					m_i컴AI난이도 = 0;
			}
		}
	}
	
	
	/**
	 * 점당판돈세팅해주는 부분
	 */
	public void fn_점당판돈( )
	{
		m_i점당판돈 = m_i스테이지 * m_i유저레벨 * 10;
	}

	/**
	 * 스테이지 세팅하는 부분
	 */
	public void fn_스테이지세팅( int 스테이지레벨, boolean b유저레벨변경유무 )
	{
		m_i스테이지 = ( (스테이지레벨-1) / 10 ) + 1;
		m_i스테이지레벨 = (스테이지레벨-1) % 10 + 1; 
		m_i유저레벨 = 스테이지레벨;
		
		fn_점당판돈();
		fn_컴머니초기화();
		
		// When the level is not changed, the saved level and money are restored, but 점당판돈 keeps
		// the value from the level passed in.
		if( !b유저레벨변경유무 )
		{
			m_i유저레벨 = m_i최종레벨;
			m_l컴머니 = m_l최종컴머니;
		}
	}
	
	
	
	/**
	 * 스테이지별 나라이름 찾아주는 부분
	 * @param stage
	 * @param 스테이지보여주기 
	 * @return
	 */
	public String fn_나라이름( int stage, boolean 스테이지보여주기 )
	{
		return ( stage == 1 ) ? "한국" : 
				( stage == 2 ) ? "일본" : 
					( stage == 3 ) ? "중국" :	
						( 스테이지보여주기 == true ) ? "업데이트 필요" : "???"; 
		
	}

	
	/**
	 * 최종 스테이지 번호 찾아주는 부분
	 * @return
	 */
	public int fn_최종스테이즈번호( )
	{
		// Each stage holds 10 levels, so level 10 is stage 1 and level 11 is stage 2.
		return ( (m_i최종레벨-1) / 10 ) + 1;
	}

	
	/**
	 * 레벨개수를 찾아주는 부분
	 * @param stage
	 * @return
	 */
	public int fn_레벨클리어수( int stage )
	{
		// Earlier stages count as 10 cleared and later stages as 0. For a final level of 23, stage
		// 3 has 2 levels cleared.
		int n최종스테이즈번호 = fn_최종스테이즈번호();
		
		return ( stage < n최종스테이즈번호 ) ? 10 : 
					( stage > n최종스테이즈번호 ) ? 0 :
						(m_i최종레벨-1) % 10;
	}


	/**
	 * 스테이지 상태를 구해주는 부분 1-클리어 2-미완성 3-잠금
	 * @param stage
	 * @return
	 */
	public int fn_스테이지상태( int stage )
	{
		// Stage 1 is always 1, and stage 4 is always 3. Other stages are 2 only when they come
		// after the final stage.
		int n상태 = 1;
		
		if( stage != 1 )
		{
			if( stage == 4 )
				n상태 = 3;
			else
			{
				int N최종스테이즈번호 = fn_최종스테이즈번호();

				if( stage > N최종스테이즈번호 )
					n상태 = 2;
			}
		}
		
		return n상태;
	}

	/**
	 * 레벨 상태를 구해주는 부분 1-클리어 2-현재 3-미완성 4-잠금
	 * @param lvl
	 * @return
	 */
	public int fn_레벨상태( int lvl )
	{
		// Levels above 30 are always locked, whatever the final level is.
		return ( lvl > 30 ) ? 4 :
				(lvl < m_i최종레벨) ? 1 :
					(lvl == m_i최종레벨) ? 2 : 3;
	}

	/**
	 * 테스트를 위한 카드섞기
	 */
	public void TestCardShuffle()
	{
	}

	
	/**
	 * 팝업 시작 액션
	 * @param popup 팝업
	 */
	public void fn_팝업시작액션( CCSprite popup )
	{
		// 팝업창 커지게 하기
		final CCScaleTo ccScaleTo1 = CCScaleTo.action(0.2f, 1.1f);
		final CCScaleTo ccScaleTo2 = CCScaleTo.action(0.3f, 1.0f);
		final CCSequence ccSequence = CCSequence.actions(ccScaleTo1, ccScaleTo2);
		
		// The popup starts at 0.8 scale, grows to 1.1 in 0.2s, then settles at 1 in 0.3s.
		popup.setScale(0.8f);
		popup.runAction(ccSequence);
		
	}
}
