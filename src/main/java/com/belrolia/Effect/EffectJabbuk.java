/*
 * Shows the jabbuk image centred over one slot of m_BadakOpenedSlot. It grows from half size to
 * full in 0.25 s and is held for 0.75 s, after which the sequence calls onEnd, one second in all.
 * onStart plays fn_자뻑 for the user and runs the sequence.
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

public class EffectJabbuk extends Effect_Base
{
	int 				m_iUser;
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectJabbuk(int user,  int slot, Listener listener)
	{
		m_Listener					= listener;
		
		m_iUser = user;
		
		// Offsets the slot's coordinates by 158/2 = 79 and 80/2 = 40; for a slot at (100, 200) the
		// effect is centred at (179, 240).
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(slot) + 158/2;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(slot) + 80/2;
		
		// User 1 gets the plain image; any other value shows jabbuk_other.
		if(user == 1)
		{
			m_spriteEffect = MakeSprite("effect/jabbuk.png");
		}
		else
		{
			m_spriteEffect = MakeSprite("effect/jabbuk_other.png");
		}
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		CCScaleTo		scaleto 	= CCScaleTo.action(0.25f, 1.0f);
		CCDelayTime		delay 		= CCDelayTime.action(0.75f);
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
		
		SoundPlayManager.fn_자뻑(m_iUser);
				
		m_spriteEffect.runAction(m_action);
	}
	
}
