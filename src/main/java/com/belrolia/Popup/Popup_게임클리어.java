/*
 * Shows a full-screen result scene in which m_iState picks the variant: 1 leads to the next level,
 * 2 to the next stage, 3 to stage 4, and any other value repeats the current level, with 4 also
 * playing the game-over sound. The constructor first calls fn_화면구성, which fixes the target level
 * and stage and creates the state-dependent sprites, and then builds the scene. onEnter plays a
 * sound and starts the looping animations, and onUpdate refreshes the ad-removal timer every
 * frame. The start button and the back key finish through fn_스테이지세팅, fn_리뷰체크 or onClose, depending
 * on the state.
 */
package com.belrolia.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCPlace;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_게임클리어 extends Popup_Base{

	AppStartActivity	MainActivity = S.MainActivity;
	SceneManager		SceneManager = S.SceneManager;
	G					gameData = S.G;
	U					utils = S.U;

	/**
	 * These values are set by fn_화면구성: m_iLevel is passed to fn_스테이지세팅, m_iStage picks the art,
	 * music and house lights, and m_iStageLevel is shown in m_labelNext for state 1 and the
	 * default state.
	 */
	int					m_iState, m_iStage, m_iStageLevel, m_iLevel;

	/**
	 * These stay null until fn_화면구성 creates them, so the constructor must call it before it adds
	 * them to the scene.
	 */
	CCSprite			m_sprite타이틀, m_sprite멘트, m_sprite시작;
	CCSprite			m_sprite배경, m_sprite나뭇잎, m_sprite하우스;

	CCSprite			m_sprite뒤로 = MakeSprite("menu/btn_back.png"); 
	CCSprite			m_sprite설정 = MakeSprite("menu/btn_1.png");
	CCSprite			m_sprite랭킹 = MakeSprite("menu/btn_2.png");
	CCSprite			m_sprite광고 = MakeSprite("menu/btn_3.png");
	CCSprite			m_sprite모어 = MakeSprite("menu/btn_4.png");

	CCSprite			m_sprite타임박스 = MakeSprite("menu/time_box.png");
	CCSprite			m_sprite시작박스 = MakeSprite("menu/btn_box1.png");

	CCSprite			m_spriteLight1 = MakeSprite("menu/shine1.png");
	CCSprite			m_spriteLight2 = MakeSprite("menu/shine1.png");
	CCSprite			m_spriteLight3 = MakeSprite("menu/shine1.png");
	CCSprite			m_spriteLight4 = MakeSprite("menu/shine1.png");

	CCLabel				m_label시간 = MakeLabel("", 56, 20, CENTER, 14, ccWHITE3);
	CCLabel				m_labelNextTitle = MakeLabel("", 168, 24, CENTER, 20, ccWHITE3);
	CCLabel				m_labelNext = MakeLabel("", 168, 54, CENTER, 50, ccWHITE3);

	CCNode				m_node안개 = MakeNode(960, 80);
	
	long time;
	int min, sec;
	
	public Popup_게임클리어(int iState, PopupListener m_Listener) {
		super(0, 0, m_Listener);
		
		// m_iState must be stored before fn_화면구성 reads it. Field initializers have already run
		// after super(), so the labels that fn_화면구성 writes to already exist.
		m_iState = iState;
		fn_화면구성();
		
		//set Map
		AddChild(this, m_sprite배경);
		AddChildCenter(m_sprite배경, m_sprite나뭇잎, 450, 82);

		//set Smog
		AddChild(this, m_node안개, 0, 368);
		// Two copies of the smog image side by side make the node 960 wide, so fn_안개액션 can slide
		// it by 480 and snap it back without a visible seam.
		AddChild(m_node안개, "menu/smog.png", 0, 0);
		AddChild(m_node안개, "menu/smog.png", 480, 0);
		
		AddChild(this, m_sprite하우스, 98, 246);
		// The house lights depend on the stage: two for stages 1 and 2, four for stage 3, and none
		// for any other stage, such as the 4 set by state 3.
		if(m_iStage==1) {
			fn_하우스불빛효과(m_sprite하우스, 38, 100);
			fn_하우스불빛효과(m_sprite하우스, 200, 100);
		}
		else if(m_iStage==2) {
			fn_하우스불빛효과(m_sprite하우스, 8, 128);
			fn_하우스불빛효과(m_sprite하우스, 228, 128);
		}
		else if(m_iStage==3) {
			fn_하우스불빛효과(m_sprite하우스, 52, 40);
			fn_하우스불빛효과(m_sprite하우스, 184, 40);
			fn_하우스불빛효과(m_sprite하우스, 32, 86);
			fn_하우스불빛효과(m_sprite하우스, 204, 86);
		}
			
		AddChild(this, m_sprite타이틀, 136, 88);
		AddChild(this, m_sprite멘트, 70, 136);
		AddChild(this, m_labelNextTitle, 156, 464);
		AddChild(this, m_labelNext, 156, 488);
		
		//set HUD
		CCLabel label스테이지 = MakeLabel("", 160, 20, LEFT, 16, ccWHITE3);
		CCLabel label레벨 = MakeLabel("", 160, 20, CENTER, 16, ccWHITE3);
		CCLabel label판돈 = MakeLabel("", 160, 20, RIGHT, 16, ccWHITE3);
		
		// The HUD reads gameData directly rather than m_iStage, so in states 2 and 3 it still
		// shows the stage just played, while the art already belongs to the next stage.
		label스테이지.setString(String.format("STAGE %d %s", gameData.m_i스테이지, gameData.fn_나라이름(gameData.m_i스테이지, true) ));
		label레벨.setString(String.format("LEVEL %d", gameData.m_i스테이지레벨));
		label판돈.setString("점 " + gameData.fn_판돈스트링());
		
		AddChild(this, "menu/top_bar.png");
		AddChild(this, label스테이지, 10, 4);
		AddChild(this, label레벨, 160, 4);
		AddChild(this, label판돈, 310, 4);
		
		AddChild(this, m_sprite뒤로, 14, 44);
		
		AddChild(this, m_sprite설정, 20, 716);
		AddChild(this, m_sprite랭킹, 92, 716);
		
		// The four shine sprites hang on the ranking button and start at scale 0 below, so they
		// stay hidden until fn_라이트액션 grows them.
		AddChildCenter(m_sprite랭킹, m_spriteLight1, 8, 14);
		AddChildCenter(m_sprite랭킹, m_spriteLight2, 58, 56);
		AddChildCenter(m_sprite랭킹, m_spriteLight3, 14, 54);
		AddChildCenter(m_sprite랭킹, m_spriteLight4, 58, 24);
		
		AddChild(this, m_sprite광고, 320, 716);
		AddChild(this, m_sprite모어, 392, 716);

		AddChild(this, m_sprite타임박스, 326, 770);
		AddChild(m_sprite타임박스, m_label시간, 0, 0);
		
		AddChild(this, m_sprite시작박스, 164, 548);
		AddChild(this, m_sprite시작, 164, 594);
		
		//set Light Scale
		m_spriteLight1.setScale(0.0f);
		m_spriteLight2.setScale(0.0f);
		m_spriteLight3.setScale(0.0f);
		m_spriteLight4.setScale(0.0f);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// States 1 and 4 have their own sounds. States 2, 3 and any other value share the
		// stage-clear sound.
		if(m_iState==1)
			SoundPlayManager.fn_레벨클리어();	
		else if(m_iState==4)
			SoundPlayManager.fn_게임오버();	
		else
			SoundPlayManager.fn_스테이지클리어();	 	
		
		fn_나뭇잎액션();
		fn_안개액션();
		fn_시작박스액션();
		fn_라이트액션();
	}
	
	@Override
	public void onUpdate(float delta) {
		super.onUpdate(delta);
		
		if(gameData.m_b광고제거==false)
			m_sprite타임박스.setVisible(false);
		else
		{
			// The remaining time is the stored end time minus now. A negative value means the
			// period has passed.
			time = gameData.m_l광고제거시간 - System.currentTimeMillis();
	
			if(time>=0)
			{
				min = utils.GetMinuteL(time);
				sec = utils.GetSecondS(time);
				// %02d pads the seconds, so 2 minutes and 5 seconds reads 2:05.
				m_label시간.setString(String.format("%d:%02d", min, sec));
				m_sprite타임박스.setVisible(true);
			}
			else
			{
				// Clearing the flag makes later frames take the first branch, so the toast appears
				// only once when the period ends.
				gameData.m_b광고제거 = false;
				m_sprite타임박스.setVisible(false);
				
				ToastMessage.Show("광고 제거가 해제됐습니다.");
			}
		}
	}
	
	@Override
	public void onKeyBack() {
		// The result is set to No first. In state 1 the review prompt may come up, and that prompt
		// decides whether this popup closes.
		m_iButton = Popup.BUTTON_NO;
		
		if(m_iState==1)
			fn_리뷰체크();
		else
			onClose();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		// The else-if chain lets one touch press at most one button, checked in this order.
		if( TouchDownCheck(m_sprite뒤로, x, y) )
			ButtonDownEffect(m_sprite뒤로, true);
		else if( TouchDownCheck(m_sprite시작, x, y) )
			ButtonDownEffect(m_sprite시작, true);
		else if( TouchDownCheck(m_sprite설정, x, y) )
			ButtonDownEffect(m_sprite설정, true);
		else if( TouchDownCheck(m_sprite랭킹, x, y) )
			ButtonDownEffect(m_sprite랭킹, true);
		else if( TouchDownCheck(m_sprite광고, x, y) )
			ButtonDownEffect(m_sprite광고, true);
		else if( TouchDownCheck(m_sprite모어, x, y) )
			ButtonDownEffect(m_sprite모어, true);
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		if( TouchUpCheck(m_sprite뒤로, x, y) )
			onKeyBack();	
		else if( TouchUpCheck(m_sprite시작, x, y) )
			fn_게임시작();
		else if( TouchUpCheck(m_sprite설정, x, y) )
			Popup.Show(new Popup_설정(m_iStage, null));
		else if( TouchUpCheck(m_sprite랭킹, x, y) )
			MainActivity.ShowLeaderBoard(1);
		else if( TouchUpCheck(m_sprite광고, x, y) )
		{
			if(gameData.m_b광고제거)
				Popup.Show(new Popup_광고제거됨(null));
			else
				Popup.Show(new Popup_광고제거(null));
		}
		else if( TouchUpCheck(m_sprite모어, x, y) )
			utils.CallWebBrowser("https://play.google.com/store/apps/dev?id=0000000000000000000");
	}
	
	public void fn_나뭇잎액션()
	{
		// Rotating +3 and then -3 degrees, over 3 seconds each, nets zero, so the leaf swings
		// without drifting.
		CCRotateBy action1 = CCRotateBy.action(3, 3);
		CCRotateBy action2= CCRotateBy.action(3, -3);
		
		CCSequence seq = CCSequence.actions(action1, action2);
		
		CCRepeatForever action = CCRepeatForever.action(seq);
		
		m_sprite나뭇잎.runAction(action);		
	}
	
	public void fn_안개액션()
	{
		// The node slides 480 left over 10 seconds and then jumps back to x 0 at the same y. The
		// jump looks seamless because the second smog copy is now where the first one began.
		CCMoveTo action1 = CCMoveTo.action(10, -480, 432);
		CCPlace action2 = CCPlace.action(CGPoint.ccp(0, 432));
		CCSequence seq = CCSequence.actions(action1, action2);
		CCRepeatForever action = CCRepeatForever.action(seq);
		m_node안개.runAction(action);		
	}
	
	public void fn_하우스불빛효과(CCSprite sprite, float x, float y)
	{
		// Each call adds a new shine sprite as a child of the given sprite at x, y. The sprite
		// fades out and back in, one second each, forever.
		CCSprite sprite불빛효과 = MakeSprite("menu/shine2.png");
		AddChild(sprite, sprite불빛효과, x, y);
		
		CCFadeOut action1 = CCFadeOut.action(1.0f);
		CCFadeIn action2 = CCFadeIn.action(1.0f);
		CCSequence seq = CCSequence.actions(action1, action2);
		CCRepeatForever action = CCRepeatForever.action(seq);
		sprite불빛효과.runAction(action);	
	}
	
	public void fn_리뷰체크()
	{
		if(AceHelper.m_bReview==false)
		{
			// Yes marks the review as done and opens the store page, but leaves this popup open.
			// Any other button closes it.
			Popup.Show(new Popup_리뷰(new PopupListener() {
				@Override
				public void onComplete(Popup_Base sender, int iPopupButton) {
					if(iPopupButton == Popup.BUTTON_YES) 
					{
						AceHelper.m_bReview = true;
						utils.CallWebBrowser("market://details?id=com.example.app");
					}
					else
						onClose();
					
				}
			}));
		}
		else
			onClose();
	}
	
	public void fn_라이트액션()
	{
		// Light 1 scales up and down from 0 to 1.0 s, light 2 starts at 0.3 s, light 3 at 0.6 s
		// and light 4 at 0.9 s. Light 4 ends at 1.9 s and waits a further 0.9 s, so one cycle
		// lasts 2.8 s.
		CCDelayTime action1 = CCDelayTime.action(0.3f);
		CCDelayTime action2 = CCDelayTime.action(0.6f);
		CCDelayTime action3 = CCDelayTime.action(0.9f);
		
		CCScaleTo action4 = CCScaleTo.action(0.5f, 1.0f);
		CCScaleTo action5 = CCScaleTo.action(0.5f, 0.0f);
		// restarts this method once the last light has finished
		CCCallFunc action6 = CCCallFunc.action(this, "fn_라이트액션");
		
		// Each sprite gets its own copy of the actions. seq4 takes the originals, and action3 is
		// copied because seq4 already holds it once.
		CCSequence seq1 = CCSequence.actions(action4.copy(), action5.copy()); 
		CCSequence seq2 = CCSequence.actions(action1, action4.copy(), action5.copy()); 
		CCSequence seq3 = CCSequence.actions(action2, action4.copy(), action5.copy()); 
		CCSequence seq4 = CCSequence.actions(action3, action4, action5, action3.copy(), action6); 
		
		m_spriteLight1.runAction(seq1);
		m_spriteLight2.runAction(seq2);
		m_spriteLight3.runAction(seq3);
		m_spriteLight4.runAction(seq4);
	}
	
	public void fn_시작박스액션()
	{
		CCAnimation anim = CCAnimation.animation("btn_box1");
		
		for (int idx = 1; idx < 5; idx++) {
			String filename = String.format("menu/btn_box%d.png", idx);
			anim.addFrame(filename);
		}
		
		CCAnimate animate = CCAnimate.action(0.4f, anim, false);
		CCRepeatForever action = CCRepeatForever.action(animate);
		m_sprite시작박스.runAction(action);
	}
	
	public void fn_화면구성()
	{
		// States 1 to 3 target the user level plus one. For example, user level 7 and stage level
		// 2 in state 1 give m_iLevel 8 and m_iStageLevel 3, with the stage unchanged.
		if(m_iState==1)
		{
			m_iLevel = gameData.m_i유저레벨 + 1;
			m_iStage = gameData.m_i스테이지;
			m_iStageLevel = gameData.m_i스테이지레벨+1;

			m_sprite타이틀 = MakeSprite("menu/result_1.png");
			m_sprite멘트 = MakeSprite(String.format("menu/result_title%d.png" ,utils.GetRandom(1, 5)));
			m_sprite시작 = MakeSprite("menu/btn_icon1.png");
			
			m_labelNextTitle.setString("Next Level");
			m_labelNext.setString(Integer.toString(m_iStageLevel));
		}
		else if(m_iState==2)
		{
			m_iLevel = gameData.m_i유저레벨 + 1;
			m_iStage = gameData.m_i스테이지+1;
			m_iStageLevel = 1;
			
			m_sprite타이틀 = MakeSprite("menu/result_2.png");
			m_sprite멘트 = MakeSprite(String.format("menu/result_title%d.png" ,utils.GetRandom(1, 5)));
			m_sprite시작 = MakeSprite("menu/btn_icon4.png");

			m_labelNextTitle.setString("Next Stage");
			m_labelNext.setString(gameData.fn_나라이름(m_iStage, false));
		}
		else if(m_iState==3)
		{
			m_iLevel = gameData.m_i유저레벨 + 1;
			m_iStage = 4;
			m_iStageLevel = 1;
			
			m_sprite타이틀 = MakeSprite("menu/result_2.png");
			m_sprite멘트 = MakeSprite(String.format("menu/result_title%d.png" ,utils.GetRandom(1, 5)));
			m_sprite시작 = MakeSprite("menu/btn_icon3.png");
	
			m_labelNextTitle.setString("Next Stage");
			m_labelNext.setString(gameData.fn_나라이름(m_iStage, false));
		}
		else
		{
			// Any other state keeps the current level, stage and stage level, and calls
			// GetRandom(6, 10) instead of (1, 5) to pick its message image.
			m_iLevel = gameData.m_i유저레벨;
			m_iStage = gameData.m_i스테이지;
			m_iStageLevel = gameData.m_i스테이지레벨;
			
			m_sprite타이틀 = MakeSprite("menu/result_3.png");
			m_sprite멘트 = MakeSprite(String.format("menu/result_title%d.png" ,utils.GetRandom(6, 10)));
			m_sprite시작 = MakeSprite("menu/btn_icon5.png");
	
			m_labelNextTitle.setString("Level");
			m_labelNext.setString(Integer.toString(m_iStageLevel));
		}
		
		// All three images are chosen by m_iStage; for example, stage 2 loads menu/bg_game2.jpg,
		// plant_2 and house_2. The music for that stage also starts here, during construction
		// rather than in onEnter.
		m_sprite배경 = MakeSprite(String.format("menu/bg_game%d.jpg", m_iStage));
		
		m_sprite나뭇잎 = MakeSprite(String.format("menu/plant_%d.png", m_iStage));
		
		m_sprite하우스 = MakeSprite(String.format("menu/house_%d.png", m_iStage));
		
		SoundPlayManager.fn_배경음_메인(m_iStage);
	}
	
	public void fn_게임시작()
	{
		// States 1 and 2 and the default state apply the stage setting and mark the result Yes
		// before leaving. State 3 only opens the store page and leaves the popup open.
		if(m_iState==1)
		{
			fn_스테이지세팅();
			m_iButton=Popup.BUTTON_YES;
			fn_리뷰체크();
		}
		else if(m_iState==2)
		{
			fn_스테이지세팅();
			m_iButton=Popup.BUTTON_YES;
			onClose();
		}
		else if(m_iState==3)
			utils.CallWebBrowser("market://details?id=com.example.app");
      	else
      	{
			fn_스테이지세팅();
			m_iButton=Popup.BUTTON_YES;
			onClose();
		}
	}
	
	public void fn_스테이지세팅()
	{
		// fn_레벨상태 chooses the flag passed on: result 1 calls the setup with true, result 2 with
		// false, and any other result sets nothing up.
		int iState = gameData.fn_레벨상태(m_iLevel);
		
		if(iState==1)
			gameData.fn_스테이지세팅(m_iLevel, true);
  	  	else if(iState==2)
  	  		gameData.fn_스테이지세팅(m_iLevel, false);
	}
}
