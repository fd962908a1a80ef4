/*
 * Shows a hit flash with the user's or the other ssakss image at (240, 344). The flash fades in
 * over 0.25 s while the image grows from half size, and after a 1 s hold the sequence calls onEnd.
 * onStart plays fn_싹슬 and starts both actions. Pause and resume act on both sprites once m_bStart
 * is set.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectSsakss extends Effect_Base
{
	int 				m_iUser;
	/**
	 * Made during field initialisation, before the constructor body runs.
	 */
	CCSprite			m_spriteHit		= MakeSprite("effect/hit.png");
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectSsakss(int user, Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		
		m_x = 240; 
		m_y = 344;
		
		if(user == 1)
		{
			m_spriteEffect = MakeSprite("effect/ssakss.png");
		}
		else
		{
			m_spriteEffect = MakeSprite("effect/ssakss_other.png");
		}
		
		m_spriteEffect.setScale(0.5f);
		// Kept invisible until the fade-in in onStart.
		m_spriteHit.setOpacity(0);
		
		AddChildCenter(this, m_spriteHit, m_x, m_y);
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		CCScaleTo		scaleto 	= CCScaleTo.action(0.25f, 1.0f);
		CCDelayTime		delay 		= CCDelayTime.action(1.0f);
		CCCallFunc		callfunc	= CCCallFunc.action(this, "onEnd");
		
		m_action	=	CCSequence.actions(scaleto, delay, callfunc);
		
	}

	public void onPause() 
	{
		if(m_bStart)
		{
			// Both sprites run their own actions, so both must be paused for the effect to freeze.
			m_spriteHit.pauseSchedulerAndActions();
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if(m_bStart)
		{
			m_spriteHit.resumeSchedulerAndActions();
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	public void onStart() 
	{
		super.onStart();
		
		SoundPlayManager.fn_싹슬(m_iUser);
				
		m_spriteHit.runAction(CCFadeIn.action(0.25f));
		// The sequence, not the fade, calls onEnd, 1.25 s after start.
		m_spriteEffect.runAction(m_action);
	}
	
}
