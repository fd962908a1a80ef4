/*
 * Shows the jjok image centred over one slot of m_BadakOpenedSlot. It grows from half size to full
 * in 0.25 s and is held for 0.75 s before the sequence calls onEnd. onStart plays fn_쪽, shared
 * with EffectFirstJjok, and runs the sequence.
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

public class EffectJjok extends Effect_Base
{
	int 				m_iUser;
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectJjok(int user, int slot, Listener listener)
	{
		m_Listener					= listener;
		
		m_iUser = user;
		
		// The position is read once here, so the effect stays where the slot was at construction;
		// the offset is 79 by 40, e.g. slot (100, 200) gives (179, 240).
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(slot) + 158/2;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(slot) + 80/2;
		
		// User 1 gets the plain image; any other value shows jjok_other.
		if(user == 1)
		{
			m_spriteEffect = MakeSprite("effect/jjok.png");
		}
		else
		{
			m_spriteEffect = MakeSprite("effect/jjok_other.png");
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
		
		SoundPlayManager.fn_쪽(m_iUser);
				
		m_spriteEffect.runAction(m_action);
	}
	
}
