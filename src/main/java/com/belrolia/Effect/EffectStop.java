/*
 * Slides the user's or the other stop image straight up from y = -124 and holds it before ending
 * through onEnd. onStart plays fn_스톱 for the user and runs the move. Pause and resume act only
 * once m_bStart is set.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class EffectStop extends Effect_Base
{
	int 				m_iUser;
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectStop(int user, Listener listener)
	{
		m_Listener					= listener;
		
		m_iUser = user;
		
		m_x = 240; 
		m_y = -124;
		
		// User 1 gets the plain image; any other value shows stop_other.
		if(user == 1)
		{
			m_spriteEffect = MakeSprite("effect/stop.png");
		}
		else
		{
			m_spriteEffect = MakeSprite("effect/stop_other.png");
		}
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		// Target is 360 + 20 + 76 + 0 = 456 with x kept at m_x = 240, so the image rises 580 units
		// in 0.25 s, then holds for 1 s before onEnd.
		CCMoveTo		moveto 		= CCMoveTo.action(0.25f, CGPoint.ccp(m_x, 360+20+76+0));
		CCDelayTime		delay 		= CCDelayTime.action(1.0f);
		CCCallFunc		callfunc	= CCCallFunc.action(this, "onEnd");
		
		m_action	=	CCSequence.actions(moveto, delay, callfunc);
		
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
		
		SoundPlayManager.fn_스톱(m_iUser);
		
		m_spriteEffect.runAction(m_action);
	}
	
}
