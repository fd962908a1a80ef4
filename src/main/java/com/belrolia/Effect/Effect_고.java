/*
 * Plays a 고 call effect: an image for the given 고 count grows and turns once over a hit flash at a
 * fixed point, with the matching sound. The constructor builds both sprites and both sequences but
 * runs nothing. onStart plays the sound and starts the two sequences together, and the image
 * sequence ends the effect by calling onEnd.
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

public class Effect_고 extends Effect_Base
{
	int m_iUser;
	int m_iGo;
	CCSprite m_spriteHit;
	CCSprite m_spriteEffect;
	CCSequence m_action;
	CCSequence m_actionHit;
	
	public Effect_고(int iUser, int iGo, Listener listener)
	{
		m_Listener = listener;
		
		m_iUser = iUser;
		m_iGo = iGo;
		
		m_x = 240;
		m_y = 344;
		
		m_spriteHit = MakeSprite("effect/hit.png");
		// Opacity 0 keeps the flash hidden until its fade-in runs in onStart.
		m_spriteHit.setOpacity(0);
		
		// iUser 1 takes the plain image and any other value the _other one, so for m_iGo 3 the
		// names are effect/3go.png and effect/3go_other.png.
		if(iUser == 1)
			m_spriteEffect = MakeSprite(String.format("effect/%dgo.png", m_iGo));
		else
			m_spriteEffect = MakeSprite(String.format("effect/%dgo_other.png", m_iGo));
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteHit, m_x, m_y);
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		// The image grows from 0.5 to 1 with a full turn over 0.25 s, holds for 1.0 s, and then
		// calls onEnd at 1.25 s. The flash runs 0.25 s in, 0.75 s held and 0.25 s out, so it
		// finishes at that same 1.25 s.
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

		SoundPlayManager.fn_고(m_iUser, m_iGo);
		
		m_spriteEffect.runAction(m_action);
		m_spriteHit.runAction(m_actionHit);
	}
	
}
