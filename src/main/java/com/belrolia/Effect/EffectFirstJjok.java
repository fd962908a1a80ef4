/*
 * Shows the user's or the other first_jjok image at (240, 344). It grows from scale 0 to full and
 * is then ended by the sequence through onEnd. onStart plays fn_쪽, the same sound EffectJjok uses,
 * and runs the sequence. Pause and resume act only once m_bStart is set.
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

public class EffectFirstJjok extends Effect_Base
{
	int 				m_iUser;
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectFirstJjok(int user, int slot, Listener listener)
	{
		m_Listener					= listener;
		
		m_iUser 		= user;
		// 360 - 120 = 240 and 424 - 40 - 40 = 344, regardless of the slot argument.
		m_x 			= 360 - 120;
		m_y 			= 424 - 40 - 40;
		
		// User 1 gets the plain image; any other value shows first_jjok_other.
		if(user == 1)
		{
			m_spriteEffect = MakeSprite("effect/first_jjok.png");
		}
		else
		{
			m_spriteEffect = MakeSprite("effect/first_jjok_other.png");
		}
		
		m_spriteEffect.setScale(0.0f);
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
				
		CCScaleTo		scaleto 	= CCScaleTo.action(0.3f, 1.0f);
		CCDelayTime		delay 		= CCDelayTime.action(0.7f);
		CCCallFunc		callfunc	= CCCallFunc.action(this, "onEnd");
		
		// A 0.3 s scale-up plus a 0.7 s hold gives one second before onEnd, which is called by
		// name.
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
		
		SoundPlayManager.fn_쪽(m_iUser);
				
		m_spriteEffect.runAction(m_action);
	}
	
}
