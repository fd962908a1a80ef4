/*
 * Pops up a speech image at (390, 514) with a signed amount label inside it. It grows from nothing
 * over 0.5 s, stays for 2.5 s and then ends through onEnd. onStart plays the fn_알림 sound and runs
 * the sequence. The user value only picks the sign and colour of the label.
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

public class EffectMoney extends Effect_Base
{
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectMoney(int user, long money, Listener listener)
	{
		m_spriteEffect				= MakeSprite("effect/speech.png");
		
		m_Listener					= listener;
		
		m_x							= 390;
		// 424 + 90 = 514.
		m_y							= 424 + 90;
		
		String sMoney;
		
		// User 1 gets a leading "+" and any other value a "-"; the amount text itself comes from
		// S.G.fn_숫자스트링.
		if(user==1) 	{ sMoney = String.format("+%s냥", S.G.fn_숫자스트링(money));	}
		else 			{ sMoney = String.format("-%s냥", S.G.fn_숫자스트링(money));	}
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		// The label is a child of the speech sprite at (0, 12), so it scales and pauses with it;
		// it is black for user 1 and red otherwise.
		if(user==1) { AddChild(m_spriteEffect, MakeLabel(sMoney, 180,  24, CENTER, 20, ccBLACK3), 0, 12); }
		else 		{ AddChild(m_spriteEffect, MakeLabel(sMoney, 180,  24, CENTER, 20, ccRED3), 0, 12); 	}
		
		// Applied after the label is attached, the zero scale hides both until onStart runs the
		// scale-up.
		m_spriteEffect.setScale(0.0f);
		
		CCScaleTo		scaleto 	= CCScaleTo.action(0.50f, 1.0f);
		CCDelayTime		delay 		= CCDelayTime.action(2.50f);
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
		
		SoundPlayManager.fn_알림();
		
		m_spriteEffect.runAction(m_action);
	}
	
}
