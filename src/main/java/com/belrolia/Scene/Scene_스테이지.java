/*
 * Builds the level-select screen for the stage stored in the shared progress object: background,
 * two swaying leaf sprites, a scrolling fog strip, a house with blinking lights, a top bar, a back
 * button and ten level buttons. A black layer covers everything, fades out on entry and then
 * starts the leaf and fog loops. Releasing on a level button sets up that level and fades the
 * layer back in before calling scene 3. Back (button or key) fades in before calling scene 2.
 * m_b씬액션 makes sure only the first exit fade runs.
 */
package com.belrolia.Scene;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCPlace;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class Scene_스테이지 extends Scene_Base
{
	/**
	 * Becomes true once an exit fade starts and is never reset here, so later exit requests and
	 * level taps are ignored.
	 */
	boolean			m_b씬액션;
	
	AppStartActivity 				MainActivity = S.MainActivity;	//메인액티비티
	SceneManager	 				SceneManager = S.SceneManager;	//씬매니저
	G				 				gameProgress = S.G;
	U								  util = S.U;			//화면,유틸

	int							m_iStage;
	CCSprite						m_sprite뒤로 = Scene_Base.MakeSprite("menu/btn_back.png");
	CCLabel							m_label탑바 = Scene_Base.MakeLabel("", 160, 20, LEFT, 16, ccWHITE3);
	CCSprite						m_sprite배경, m_sprite나뭇잎1, m_sprite나뭇잎2;
	/**
	 * 960 wide so it can hold two 480-wide smog images side by side for the looping scroll in
	 * fn_안개액션.
	 */
	CCNode							m_node안개 = MakeNode(960, 80);
	CCSprite						m_sprite하우스;
	ArrayList<CCSprite>				m_listLevel = new ArrayList<CCSprite>();
	
	/**
	 * Added last in onInit so it draws over every other child; its fades hide the scene on entry
	 * and exit.
	 */
	CCColorLayer					m_layer씬 = MakeColorLayer(ccBLACK4);
	
	@Override
	public void onInit()
	{
		// Read once, and then used for asset names, level IDs, light positions and text colours,
		// so a later change in progress does not affect this scene.
		m_iStage = gameProgress.m_i스테이지;
		m_sprite배경 = MakeSprite(String.format("menu/bg_stage%d.jpg", m_iStage));
		m_sprite나뭇잎1 = MakeSprite(String.format("menu/plant_%d.png", m_iStage));
		m_sprite나뭇잎2 = MakeSprite(String.format("menu/plant_%d.png", m_iStage));
		m_sprite하우스 = MakeSprite(String.format("menu/house_%d.png", m_iStage));
		m_label탑바.setString(String.format("STAGE %d %s", m_iStage, gameProgress.fn_나라이름(m_iStage, true)));
		
		AddChild(this, m_sprite배경);
		
		AddChildCenter(this, m_sprite나뭇잎1, 508, 274);
		AddChildCenter(this, m_sprite나뭇잎2, -20, 614);
		AddChild(this, m_node안개, 0, 134);
		AddChild(m_node안개, "menu/smog.png", 0, 0);
		AddChild(m_node안개, "menu/smog.png", 480, 0);
		
		AddChild(this, m_sprite하우스, 126, 54);
		// Light positions are relative to the house sprite and differ per stage; stages other than
		// 1 to 3 get no lights.
		if (m_iStage == 1)
		{
			fn_하우스불빛효과(m_sprite하우스, 38, 100);
			fn_하우스불빛효과(m_sprite하우스, 200, 100);
		}
		else if (m_iStage == 2)
		{
			fn_하우스불빛효과(m_sprite하우스, 8, 128);
			fn_하우스불빛효과(m_sprite하우스, 228, 128);
		}
		else if (m_iStage == 3)
		{
			fn_하우스불빛효과(m_sprite하우스, 52, 40);
			fn_하우스불빛효과(m_sprite하우스, 184, 40);
			fn_하우스불빛효과(m_sprite하우스, 32, 86);
			fn_하우스불빛효과(m_sprite하우스, 204, 86);
		}
		
		AddChild(this, "menu/top_bar.png");
		AddChild(this, m_label탑바, 10, 4);
		AddChild(this, m_sprite뒤로, 14, 44);
		
		// Buttons are appended to m_listLevel in index order, and the touch handlers rely on
		// exactly ten entries.
		for (int l=0; l<10; l++) fn_레벨버튼(l);
		
		AddChild(this, m_layer씬);
		
		m_sprite나뭇잎2.setFlipX(true);
		// The scale also applies to the light sprites, because they are children of the house.
		m_sprite하우스.setScale(0.8f);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		SoundPlayManager.fn_배경음_메인(m_iStage);
		this.fn_씬시작액션();
	}
	
	public void fn_액션시작()
	{
	    this.fn_나뭇잎액션();
	    this.fn_안개액션();
	}

	@Override
	public void onExit()
	{
		super.onExit();
	}
	
	@Override
	public void onKeyBack()
	{
		this.fn_씬종료액션_메인화면();
	}
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		if (TouchDownCheck(m_sprite뒤로, x, y))
			ButtonDownEffect(m_sprite뒤로, true);
		else
		{
			for (int l=0; l<10; l++)
			{
				CCSprite one = m_listLevel.get(l);
				if (TouchDownCheck(one, x, y))
				{
					// The tag holds the level ID assigned in fn_레벨버튼.
					int id = one.getTag();
					int iLevelState = gameProgress.fn_레벨상태(id);
					// State-2 buttons already run a repeating scale action, so they get only the
					// click sound and not the press effect.
					if (iLevelState == 2)
						SoundPlayManager.fn_버튼();
					else
						ButtonDownEffect(one, false);
					break;
				}
			}
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if (TouchUpCheck(m_sprite뒤로, x, y))
		{
			this.fn_씬종료액션_메인화면();
		}
		else
		{
			for (int l=0; l<10; l++)
			{
				CCSprite one = m_listLevel.get(l);
				if (TouchUpCheck(one, x, y))
				{
					int id = one.getTag();
					int iLevelState = gameProgress.fn_레벨상태(id);
					//이전레벨이 클리어 안되었거나 이번레벨이 다클리어면 패스 
					// A tap after the exit fade has started keeps the level first chosen.
					if (iLevelState > 2 || this.m_b씬액션)
						break;
					else
					{
						// fn_스테이지세팅 gets true for state 1 and false for state 2.
						if (iLevelState == 1)	//도전하기
							gameProgress.fn_스테이지세팅(id, true);
						else if (iLevelState == 2)	//다시하기
							gameProgress.fn_스테이지세팅(id, false);

						this.fn_씬종료액션_게임시작();
					}
					break;
				}
			}
		}
	}
	
	//--------------------------------------------------------------------
	//------------------------------씬 메서드------------------------------
	//--------------------------------------------------------------------
	public void fn_씬시작액션()
	{
	    CCFadeOut action1 = CCFadeOut.action(0.7f);
	    // CCCallFunc finds the method by its name string, so renaming fn_액션시작 would silently stop
	    // the leaf and fog animations.
	    CCCallFunc action2 = CCCallFunc.action(this, "fn_액션시작");
	    CCSequence seq = CCSequence.actions(action1, action2);
	    this.m_layer씬.runAction(seq);
	}
	
	public void fn_씬종료액션_게임시작()
	{
	    // Stops a second exit fade and a second scene call when back and a level are both
	    // triggered.
	    if (!this.m_b씬액션)
	    {
	        this.m_b씬액션 = true;
	        CCFadeIn action1 = CCFadeIn.action(0.7f);
	        CCCallFunc action2 = CCCallFunc.action(this, "fn_게임시작");
	        
	        CCSequence seq = CCSequence.actions(action1, action2);
	        this.m_layer씬.runAction(seq);
	    }
	}
	
	public void fn_씬종료액션_메인화면()
	{
	    if (!this.m_b씬액션)
	    {
	        this.m_b씬액션 = true;
	        CCFadeIn action1 = CCFadeIn.action(0.7f);
	        CCCallFunc action2 = CCCallFunc.action(this, "fn_메인화면");
	        
	        CCSequence seq = CCSequence.actions(action1, action2);
	        this.m_layer씬.runAction(seq);
	    }
	}

	public void fn_게임시작()
	{
	    // Music is stopped only on the way into the game; the main-screen path leaves it playing.
	    SoundPlayManager.fn_배경음_중지();
	    SceneManager.CallScene(3);	//게임시작    
	}
	
	public void fn_메인화면()
	{
	    SceneManager.CallScene(2);
	}
	
	
	
	public void fn_나뭇잎액션()
	{
	    CCRotateBy action1;
	    CCRotateBy action2;
	    CCRotateBy action3;
	    CCRotateBy action4;
	    CCSequence seq;
	    CCRepeatForever repeat;
	    
	    // Each cycle turns +3 then −3 degrees over six seconds, so the leaf never drifts; the
	    // second leaf runs the mirror sequence.
	    action1 = CCRotateBy.action(3.0f, 3);
	    action2 = CCRotateBy.action(3.0f, -3);
	    seq = CCSequence.actions(action1, action2);
	    repeat = CCRepeatForever.action(seq);
	    m_sprite나뭇잎1.runAction(repeat);
	    
	    action3 = CCRotateBy.action(3.0f, -3);
	    action4 = CCRotateBy.action(3.0f, 3);
	    seq = CCSequence.actions(action3, action4);
	    repeat = CCRepeatForever.action(seq);
	    m_sprite나뭇잎2.runAction(repeat);
	}
	
	public void fn_안개액션()
	{
	    CCMoveTo action;
	    CCSequence seq;
	    CCRepeatForever repeat;
	    
	    // Moving left by exactly one smog width and then snapping back puts the second image where
	    // the first began, which makes the loop look seamless.
	    action = CCMoveTo.action(10.0f, -480, 666);
	    CCPlace action1 = CCPlace.action(CGPoint.ccp(0,666));
	    
	    seq = CCSequence.actions(action, action1);
	    repeat = CCRepeatForever.action(seq);
	    m_node안개.runAction(repeat);
	}
	
	/**
	 * Attaches a shine sprite to the given sprite at (fX, fY) so it follows that sprite's position
	 * and scale, then fades it out and in every second forever.
	 */
	public void fn_하우스불빛효과(CCSprite pSprite, float fX, float fY)
	{
	    CCSprite pSprite1 = MakeSprite("menu/shine2.png");
	    AddChild(pSprite, pSprite1, fX, fY);
	    CCFadeOut action1;
	    CCFadeIn action2;
	    CCSequence action3;
	    action1 = CCFadeOut.action(1.0f);
	    action2 = CCFadeIn.action(1.0f);
	    action3 = CCSequence.actions(action1, action2);
	    CCRepeatForever action4 = CCRepeatForever.action(action3);
	    pSprite1.runAction(action4);
	}
	
	public void fn_레벨버튼(int iIndex)
	{
	    // Ten levels per stage, so for example stage 2, index 0 gives ID 11 and index 9 gives ID
	    // 20.
	    int iLevelID = (m_iStage-1)*10 + (iIndex+1);
	    int iState = gameProgress.fn_레벨상태(iLevelID);
	    // State 4 is drawn with the same image and colour as state 3; only the touch handlers
	    // still tell them apart.
	    if (iState == 4)	//다클리어면 단순신규로 변경
	    	iState = 3;
	    // The image suffix is the state minus one, so for example state 3 loads stage%d_btn2.png.
	    CCSprite sprite = MakeSprite(String.format("menu/stage%d_btn%d.png", m_iStage, iState-1));
	    sprite.setTag(iLevelID);
	    CCLabel label = MakeLabel(String.format("Level %d", iIndex+1), 292, 28, CENTER, 24, fn_ButtonTextColor(iState));
	    AddChild(sprite, label, 0, 10);
		
		m_listLevel.add(sprite);
	    
	    // Buttons are spaced 52 apart downward: index 0 sits at y 742 and index 9 at y 274.
	    AddChildCenter(this, sprite, 240, 742-iIndex*52);
	    
	    if (iState == 2)	sprite.runAction(Cocos2dManager.MakeActionScaleUpDownForever(0.5f, 0.2f));
	}
	
	/**
	 * Each of stages 1 to 3 has one text colour for state 3 and another for every other state; any
	 * other stage gets black.
	 */
	public ccColor3B fn_ButtonTextColor(int iState)
	{
		ccColor3B cColor = ccBLACK3;
		if (m_iStage == 1)
		{
			if (iState == 3)
				cColor = ccc3(74, 118, 56);
			else
				cColor = ccc3(52,100,0);
		}
		else if (m_iStage == 2)
		{
			if (iState == 3)
				cColor = ccc3(30,108,140);
			else
				cColor = ccc3(30,80,100);
		}
		else if (m_iStage == 3)
		{
			if (iState == 3)
				cColor = ccc3(180,0,0);
			else
				cColor = ccc3(100,0,0);
		}
		return cColor;
	}
}
