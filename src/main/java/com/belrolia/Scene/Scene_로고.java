/*
 * Shows an intro background that fades in over one second while the intro sound plays. After a
 * 3-second delay, or on any touch release, fn_게임시작 fades it out and then calls scene 2.
 * m_bCallScene makes that exit run only once even when the timer and a touch both fire.
 */
package com.belrolia.Scene;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Scene_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Scene_로고 extends Scene_Base {

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	
	G gameState = S.G;
	U utils = S.U;
	
	CCSprite			m_sprite배경		= MakeSprite("logo/intro_bg.jpg");
	
	boolean				m_bCallScene;
	
    @Override
    public void onInit() 
    {  
    	// 배경 스프라이트 추가
    	AddChild(this, m_sprite배경);
    	
    	// 처음은 스프라이트 숨기기
    	m_sprite배경.setOpacity(0);
    }    

	@Override
    public void onEnter()
    { 
		super.onEnter();
		 
		// 인트로 사운드 실행
		SoundPlayManager.fn_인트로();
		
		// 백그라운드 페이드 인
    	m_sprite배경.runAction(CCFadeIn.action(1.0f));
    	
    	// 3초 대기 후 다음 화면으로 진행
    	CCDelayTime pWM = CCDelayTime.action(3.0f); //appear delay
        // CCCallFunc looks up fn_게임시작 by its name string, so renaming the method silently breaks
        // the timed exit.
        CCCallFunc pCF = CCCallFunc.action(this,"fn_게임시작"); //out again-> go to next scene
        CCSequence pItemActions = CCSequence.actions(pWM,pCF);
        runAction(pItemActions);     
    }
 
    @Override
	public void onExit()
    {
    	super.onExit();   
    }

    @Override
    public void onTouchDown(float x, float y)
    { 
    	super.onTouchDown(x, y);
    }
      
    @Override
    public void onTouchUp(float x, float y)
    { 
    	super.onTouchUp(x, y);  

    	// Start Game
    	fn_게임시작();
    }
 
	public void fn_게임시작()
	{
		if( m_bCallScene == false 	)
		{
			// stopAllActions cancels the 3-second delay on the scene; the fade-out runs on the
			// sprite, so it is not affected.
			m_bCallScene = true;
			
			// Stop All Action
			stopAllActions();
			
			// 백그라운드 페이드 아웃
			CCSequence 		pSeq 		= CCSequence.actions(CCFadeOut.action(0.7f), CCCallFunc.action(this, "fn_CallScene"));     
	    	 
			m_sprite배경.runAction( pSeq );   			
		}
	} 
	
	public void fn_CallScene()
	{
		// Call Scene - 메인 화면
		SceneManager.CallScene(2);	
	} 
}
