/*
 * Plays the special 따닥 effect at the fixed point 240, 344: an image that starts at scale 0 grows
 * to full size, holds, and then ends the effect through onEnd. Unlike Effect_따닥, it is not placed
 * at a floor slot.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_따닥스페셜 extends Effect_Base
{
	int m_iUser;
	
	CCSprite m_spriteEffect;
	
	CCSequence m_action;
	
	public Effect_따닥스페셜(int iUser, int iCardIdx, Listener listener)
	{
		m_Listener = listener;
		
		m_iUser = iUser;
		
		m_x = 240;
		m_y = 344;
		
		// iUser 1 selects first_ddadak.png and any other value first_ddadak_other.png.
		if(iUser == 1)
			m_spriteEffect = MakeSprite("effect/first_ddadak.png");
		else
			m_spriteEffect = MakeSprite("effect/first_ddadak_other.png");
		
		// Scale 0 keeps the image invisible until the scale-up runs in onStart.
		m_spriteEffect.setScale(0);
		
		AddChildCenter(this, m_spriteEffect, m_x,  m_y);

		// The scale goes from 0 to 1 over 0.3 s, followed by a 0.7 s hold, so onEnd runs 1.0 s
		// after onStart.
		CCScaleTo scaleTo = CCScaleTo.action(0.3f, 1);
		CCDelayTime delay = CCDelayTime.action(0.7f);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(scaleTo, delay, callback);
	}
	

	@Override
	public void onPause() 
	{
		if(m_bStart == false)
			return;
		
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

		// Plays the same fn_따닥 sound as Effect_따닥.
		SoundPlayManager.fn_따닥(m_iUser);
		
		m_spriteEffect.runAction(m_action);
	}
	
}
