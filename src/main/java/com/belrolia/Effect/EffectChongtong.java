/*
 * Shows the user's image or the other image at (240, 344). It grows from half size to full in 0.25
 * s and is held for 1 s before the sequence calls onEnd. onStart plays the sound and starts that
 * sequence.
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

public class EffectChongtong extends Effect_Base
{
	int 				m_iUser;
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectChongtong(int user, Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		
		m_x				= 240; 
		m_y				= 344;
		
		// Only user 1 gets the plain image; any other value shows chongtong_other.
		if(user == 1)
		{
			m_spriteEffect = MakeSprite("effect/chongtong.png");
		}
		else
		{
			m_spriteEffect = MakeSprite("effect/chongtong_other.png");
		}
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		CCScaleTo		scaleto 	= CCScaleTo.action(0.25f, 1.0f);
		CCDelayTime		delay 		= CCDelayTime.action(1.0f);
		// onEnd is found by its name as a string, so renaming the method would stop the effect
		// from ever ending.
		CCCallFunc		callfunc	= CCCallFunc.action(this, "onEnd");
		
		m_action	=	CCSequence.actions(scaleto, delay, callfunc);
		
	}

	public void onPause() 
	{
		if(m_bStart)
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if(m_bStart)
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	public void onStart() 
	{
		super.onStart();
		
		SoundPlayManager.fn_총통(m_iUser);
				
		m_spriteEffect.runAction(m_action);
	}
	
}
