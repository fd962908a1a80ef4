/*
 * Shows one of three images at (240, 344) that grows from nothing, is held, and then ends the
 * effect. The constructor picks the image and builds the action sequence. onStart plays the sound
 * for the user and type and runs that sequence, whose last step calls onEnd. onPause and onResume
 * act on the sprite only once m_bStart is set.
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

public class EffectBbukBig extends Effect_Base
{
	int 				m_iUser;
	int 				m_iType;
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	public EffectBbukBig(int user, int type, int slot, Listener listener)
	{
		m_Listener						= listener;
		m_iUser 						= user;
		m_iType 						= type;
		
		// 360 - 120 = 240 and (424 - 40) - 40 = 344, the same point other effects write as
		// literals.
		m_x 							= 360 - 120;
		m_y 							= (424 - 40) - 40;
		
		// User 1 gets the plain image and any other value gets the _other one; type 1 and 2 pick
		// the first two images, and every other type falls to the third.
		if(user==1)
		{
			if(type==1) 		{ m_spriteEffect = MakeSprite("effect/first_bbuk.png"); 			}
			else if(type==2) 	{ m_spriteEffect = MakeSprite("effect/second_bbuk.png"); 		 }
			else 				{ m_spriteEffect = MakeSprite("effect/third_bbuk.png"); 		}
		}
		else
		{
			if(type==1) 		{ m_spriteEffect = MakeSprite("effect/first_bbuk_other.png"); 		}
			else if(type==2) 	{ m_spriteEffect = MakeSprite("effect/second_bbuk_other.png");	 		}
			else 				{ m_spriteEffect = MakeSprite("effect/third_bbuk_other.png"); 		}
		}
		
		m_spriteEffect.setScale(0.0f);
		
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		CCScaleTo		scaleto 	= CCScaleTo.action(0.3f, 1.0f);
		CCDelayTime		delay 		= CCDelayTime.action(0.7f);
		CCCallFunc		callfunc	= CCCallFunc.action(this, "onEnd");
		
		// Scales from 0 to 1 over 0.3 s, holds for 0.7 s, then calls onEnd: one second in all.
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
		
		SoundPlayManager.fn_뻑(m_iUser, m_iType);
				
		m_spriteEffect.runAction(m_action);
	}
	
}
