/*
 * Plays the 뻑 effect beside a floor card: an image placed from the open floor slot at iCardIdx
 * grows from half to full size, holds, and then ends through onEnd. iType is used only in the
 * sound call, together with the user.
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

public class Effect_뻑 extends Effect_Base
{
	int m_iUser;
	int m_iType;
	
	CCSprite m_spriteEffect;
	
	CCSequence m_action;
	
	public Effect_뻑(int iUser, int iType, int iCardIdx, Listener listener)
	{
		m_Listener = listener;
		
		m_iUser = iUser;
		m_iType = iType;
		
		// The offsets are 79 along x and 40 along y, as in Effect_따닥, so a slot at (100, 200)
		// centres the image at (179, 240).
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iCardIdx) + 79;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iCardIdx) + 40;
		
		if(iUser == 1)
			m_spriteEffect = MakeSprite("effect/bbuk.png");
		else
			m_spriteEffect = MakeSprite("effect/bbuk_other.png");
		
		m_spriteEffect.setScale(0.5f);
		
		AddChildCenter(this, m_spriteEffect, m_x,  m_y);

		// onEnd runs 1.0 s after onStart: 0.25 s of growth and a 0.75 s hold.
		CCScaleTo scaleTo = CCScaleTo.action(0.25f, 1.0f);
		CCDelayTime delay = CCDelayTime.action(0.75f);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(scaleTo, delay, callback);
	}
	

	@Override
	public void onPause() 
	{
		if(m_bStart == false)
			return;
		
		m_spriteEffect.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() 
	{
		if(m_bStart == false)
			return;

		m_spriteEffect.resumeSchedulerAndActions();
	}


	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_뻑(m_iUser, m_iType);
		
		m_spriteEffect.runAction(m_action);
	}
	
}
