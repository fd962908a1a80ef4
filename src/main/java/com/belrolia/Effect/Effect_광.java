/*
 * Plays a 광 effect: an image chosen by iType and by side grows and turns once over a fading hit
 * flash at a fixed point, with the 광 sound for that user and type. The constructor only builds
 * sprites and sequences. onStart plays the sound and starts both sequences, and the image sequence
 * calls onEnd at its end. Pause and resume act on both sprites once the effect has started.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;

public class Effect_광 extends Effect_Base
{
	int m_iUser;
	int m_iType;
	CCSprite m_spriteHit;
	CCSequence m_action;
	CCSequence m_actionHit;
	CCSprite m_spriteEffect;
	
	public Effect_광(int iType, int iUser, Listener listener)
	{
		m_Listener = listener;
		
		m_iUser = iUser;
		m_iType = iType;
		
		m_x = 240;
		m_y = 344;
		
		// 빛
		m_spriteHit = MakeSprite("effect/hit.png");
		m_spriteHit.setOpacity(0);
		
		// iUser 1 uses the plain images and any other value the _other ones. iType 2 maps to
		// gwangbe, and 3, 4 and 5 map to gwang3, gwang4 and gwang5, so type 4 for the other side
		// loads effect/gwang4_other.png.
		if(iUser == 1)
		{
			switch(iType)
			{
			case 2:
				m_spriteEffect = MakeSprite("effect/gwangbe.png");
				break;
				
			case 3:
				m_spriteEffect = MakeSprite("effect/gwang3.png");
				break;
				
			case 4:
				m_spriteEffect = MakeSprite("effect/gwang4.png");
				break;
				
			case 5:
				m_spriteEffect = MakeSprite("effect/gwang5.png");
				break;
			}
		}
		else
		{
			switch(iType)
			{
			case 2:
				m_spriteEffect = MakeSprite("effect/gwangbe_other.png");
				break;
				
			case 3:
				m_spriteEffect = MakeSprite("effect/gwang3_other.png");
				break;
				
			case 4:
				m_spriteEffect = MakeSprite("effect/gwang4_other.png");
				break;
				
			case 5:
				m_spriteEffect = MakeSprite("effect/gwang5_other.png");
				break;
			}
		}
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteHit, m_x, m_y);
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		// The image finishes growing and turning at 0.25 s and calls onEnd at 1.25 s. The flash
		// runs 0.25 s in, 0.75 s held and 0.25 s out, ending at that same 1.25 s.
		CCScaleTo scaleTo = CCScaleTo.action(0.25f, 1.0f);
		CCRotateBy rotateBy = CCRotateBy.action(0.25f, 360);
		CCSpawn spawn = CCSpawn.actions(scaleTo, rotateBy);
		CCDelayTime delay = CCDelayTime.action(1.0f);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(spawn, delay, callback);
		
		CCFadeIn fadeIn = CCFadeIn.action(0.25f);
		CCDelayTime delay2 = CCDelayTime.action(0.75f);
		CCFadeOut fadeOut = CCFadeOut.action(0.25f);
		m_actionHit = CCSequence.actions(fadeIn, delay2, fadeOut);
	}
	

	@Override
	public void onPause() 
	{
		if(m_bStart == false)
			return;
		
		m_spriteHit.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() 
	{
		if(m_bStart == false)
			return;
		
		m_spriteHit.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}


	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_광(m_iUser, m_iType);
		
		m_spriteEffect.runAction(m_action);
		m_spriteHit.runAction(m_actionHit);
		
	}
	
}
