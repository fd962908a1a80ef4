/*
 * Plays the 고도리 effect: over a hit flash at a fixed point, an image grows from half to full size
 * while turning once, with the 고도리 sound. The constructor builds the sequences, and onStart starts
 * both together after hiding both 고비상 markers. The image sequence ends the effect by calling
 * onEnd. Pause and resume reach the two sprites only once m_bStart is set.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Assist.S;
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

public class Effect_고도리 extends Effect_Base
{
	int m_iUser;
	CCSprite m_spriteHit;
	CCSprite m_spriteEffect;
	CCSequence m_action;
	CCSequence m_actionHit;
	
	public Effect_고도리(int iUser, Listener listener)
	{
		m_Listener = listener;
		
		m_iUser = iUser;
		
		m_x = 240;
		m_y = 344;
		
		m_spriteHit = MakeSprite("effect/hit.png");
		// Opacity 0 keeps the flash unseen until its fade-in runs in onStart.
		m_spriteHit.setOpacity(0);
		
		// iUser 1 selects godori.png and any other value godori_other.png.
		if(iUser == 1)
			m_spriteEffect = MakeSprite("effect/godori.png");
		else
			m_spriteEffect = MakeSprite("effect/godori_other.png");
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteHit, m_x, m_y);
		AddChildCenter(this, m_spriteEffect, m_x, m_y);
		
		// onEnd fires after 0.25 s of growth and turning plus a 1.0 s hold, 1.25 s in all. The
		// flash sequence of 0.25 + 0.75 + 0.25 s finishes fading out at that same moment.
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

		// Hides both 고비상 markers, which Effect_비상.MarkView may have shown, before the
		// effect plays.
		S.G.m_카드매니저.m_sprite컴_고비상.setVisible(false);
		S.G.m_카드매니저.m_sprite유저_고비상.setVisible(false);
		
		SoundPlayManager.fn_고도리(m_iUser);
		
		m_spriteEffect.runAction(m_action);
		m_spriteHit.runAction(m_actionHit);
	}
	
}
