/*
 * Shows a dan image over a fading-in hit flash at (240, 344) and hides a matching sprite held by
 * m_카드매니저. The constructor builds both sprites and the action sequence. onStart hides that sprite,
 * plays the sound for the type and runs both actions, and the sequence calls onEnd after 1.25 s.
 * Pause and resume act on both sprites once m_bStart is set.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectDan extends Effect_Base
{
	int 				m_iUser;
	int 				m_iType;
	/**
	 * Made during field initialisation, so it exists before the constructor body runs.
	 */
	CCSprite			m_spriteHit		= MakeSprite("effect/hit.png");
	CCSprite 			m_spriteEffect;
	CCSequence 			m_action;
	
	// type: 1 = hong, 2 = chung, 3 = cho
	public EffectDan(int type, int user, Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		m_iType			= type;
		
		m_x = 240; 
		m_y = 344;
		
		if(user == 1)
		{
			// There is no default case, so a type outside 1 to 3 leaves m_spriteEffect null, and
			// setScale below then throws.
			switch(type)
			{
				case 1 : { m_spriteEffect = MakeSprite("effect/dan_hong.png"); 		break; }
				case 2 : { m_spriteEffect = MakeSprite("effect/dan_chung.png"); 		break; }
				case 3 : { m_spriteEffect = MakeSprite("effect/dan_cho.png"); 		break; }
			}
		}
		else
		{
			switch(type)
			{
				case 1 : { m_spriteEffect = MakeSprite("effect/dan_hong_other.png"); 		break; }
				case 2 : { m_spriteEffect = MakeSprite("effect/dan_chung_other.png"); 		break; }
				case 3 : { m_spriteEffect = MakeSprite("effect/dan_cho_other.png"); 		break; }
			}
		}
		
		m_spriteEffect.setScale(0.5f);
		// Kept invisible until onStart fades it in over 0.25 s, in step with the scale-up.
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
		
		// Here user 0 selects the 컴 sprites and any other value selects the 유저 ones, while the
		// constructor tests for user 1.
		if(m_iUser==0) 
		{
			if(m_iType==1) 			{ S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(false); 		}
			else if(m_iType==2) 	{ S.G.m_카드매니저.m_sprite컴_청비상.setVisible(false); 		}
			else if(m_iType==3) 	{ S.G.m_카드매니저.m_sprite컴_초비상.setVisible(false); 		}
		}
		else
		{
			if(m_iType==1) 			{ S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(false); 		}
			else if(m_iType==2) 	{ S.G.m_카드매니저.m_sprite유저_청비상.setVisible(false); 		}
			else if(m_iType==3) 	{ S.G.m_카드매니저.m_sprite유저_초비상.setVisible(false); 		}
		}
		
		if(m_iType == 1)			{ SoundPlayManager.fn_홍단(m_iUser); 	}
		else if(m_iType == 2)		{ SoundPlayManager.fn_청단(m_iUser); 	}
		else if(m_iType == 3)		{ SoundPlayManager.fn_초단(m_iUser); 	}
		
		m_spriteHit.runAction(CCFadeIn.action(0.25f));
		m_spriteEffect.runAction(m_action);
	}
	
}
