/*
 * Announces one of four 비상 types for one side. If both closed hands still hold cards, it plays the
 * sound and grows the type's image from scale 0 on that side. MarkView then shows the matching
 * marker on the card manager and ends the effect. If either hand is empty, onStart ends at once
 * with no sound or image.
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

public class Effect_비상 extends Effect_Base
{
	int m_iUser;
	int m_iType;
	
	CCSprite m_spriteEffect;
	
	CCSequence m_action;
	
	public Effect_비상(int iUser, int iType, Listener listener)
	{
		m_Listener = listener;
		
		m_iUser = iUser;
		m_iType = iType;
		
		// iUser 0 places the image at y 66 and any other value at y 628. Type 4 uses x 152 and the
		// other types x 266, so type 4 for user 0 lands at (152, 66).
		if(m_iUser == 0)
		{
			if(m_iType == 4)
				m_x = 152;
			else
				m_x = 266; 
			
			m_y = 66;
		}
		else
		{
			if(m_iType == 4)
				m_x = 152;
			else
				m_x = 266; 
			
			m_y = 628;
		}
		
		if(m_iType == 1)
			m_spriteEffect = MakeSprite("effect/bisang_hong.png");
		else if(m_iType == 2)
			m_spriteEffect = MakeSprite("effect/bisang_chung.png");
		else if(m_iType == 3)
			m_spriteEffect = MakeSprite("effect/bisang_cho.png");
		else if(m_iType == 4)
			m_spriteEffect = MakeSprite("effect/bisang_godol.png");
		
		// Scale 0 is set on the value AddChildCenter returns, and the sequence below scales
		// m_spriteEffect up to 1 over 0.25 s.
		AddChildCenter(this, m_spriteEffect, m_x,  m_y).setScale(0);

		CCScaleTo scaleTo = CCScaleTo.action(0.25f, 1);
		CCDelayTime delay = CCDelayTime.action(0.75f);
		// After 0.25 s of growth and a 0.75 s hold, the sequence calls MarkView instead of onEnd,
		// 1.0 s after onStart.
		CCCallFunc callback = CCCallFunc.action(this, "MarkView");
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
		
		int iUserCardCount = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		int iComCardCount = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
		
		if(iUserCardCount == 0 || iComCardCount == 0)
		{// 비상선언에 실패했으면
			onEnd();
		}
		else
		{// 비상선언에 성공했으면
			SoundPlayManager.fn_비상(m_iUser);
			
			m_spriteEffect.runAction(m_action);
		}
	}
	
	/**
	 * Shows the 홍, 청, 초 or 고 marker for types 1 to 4, on the 컴 side when iUser is 0 and on the 유저
	 * side otherwise, and then calls onEnd itself.
	 */
	public void MarkView()
	{
		if(m_iUser == 0)
		{
			if(m_iType == 1)
				S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(true);
			else if(m_iType == 2)
				S.G.m_카드매니저.m_sprite컴_청비상.setVisible(true);
			else if(m_iType == 3)
				S.G.m_카드매니저.m_sprite컴_초비상.setVisible(true);
			else if(m_iType == 4)
				S.G.m_카드매니저.m_sprite컴_고비상.setVisible(true);
		}
		else
		{
			if(m_iType == 1)
				S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(true);
			else if(m_iType == 2)
				S.G.m_카드매니저.m_sprite유저_청비상.setVisible(true);
			else if(m_iType == 3)
				S.G.m_카드매니저.m_sprite유저_초비상.setVisible(true);
			else if(m_iType == 4)
				S.G.m_카드매니저.m_sprite유저_고비상.setVisible(true);
		}
		
		onEnd();
	}
	
}
