/*
 * Plays the 나가리 effect: one fixed-position image grows from half to full size, and then the effect
 * ends through onEnd. The sound is chosen by the shared S.G.m_i현재게임선 value rather than by a
 * constructor argument.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_나가리 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	public Effect_나가리(Listener listener)
	{
		m_spriteEffect = MakeSprite("effect/nagari.png"); 
		
		m_Listener = listener;
		
		m_x = 240;
		m_y = 344;
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		// 0.25 s of growth and a 1.0 s hold mean onEnd runs 1.25 s after onStart.
		CCScaleTo scaleTo = CCScaleTo.action(0.25f, 1.0f);
		CCDelayTime delay = CCDelayTime.action(1.0f);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(scaleTo, delay, callback);
	}
	

	@Override
	public void onPause() 
	{
		if(m_bStart == false)
			return;

		// Only this sprite carries the sequence, so it alone is paused.
		m_spriteEffect.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() 
	{
		if(m_bStart == false)
			return;

		m_spriteEffect.resumeSchedulerAndActions();
	}


	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_나가리(S.G.m_i현재게임선);
		
		m_spriteEffect.runAction(m_action);
	}
	
}
