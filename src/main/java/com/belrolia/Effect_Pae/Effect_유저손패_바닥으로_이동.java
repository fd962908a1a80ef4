package com.belrolia.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Assist.S;
import com.belrolia.Game.BadakOpenedSlot;
import com.belrolia.Game.Card;
import com.belrolia.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;

/**
 * Moves a card, face up, onto a floor slot, where the slot's next card will lie, over
 * SelectCardPutDown; the caller adds it to the floor in the callback.
 */
public class Effect_유저손패_바닥으로_이동 extends Effect_Base
{
	Card m_card;
	CCSequence m_action;

	public Effect_유저손패_바닥으로_이동(Card card, int slot, Listener listener)
	{
		m_Listener = listener;
		m_card = card;

		float t = Manager_게임속도.SelectCardPutDown();
		m_action = CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(t, S.G.m_카드매니저.m_BadakOpenedSlot.GetAddCardPoint(slot)),
						CCScaleTo.action(t, BadakOpenedSlot.SCALE)),
				CCCallFunc.action(this, "onEnd"));
	}

	@Override
	public void onStart()
	{
		super.onStart();

		m_card.SetOpen(true);
		m_card.runAction(m_action);
	}

	@Override
	public void onPause()
	{
		if (m_bStart)
			m_card.pauseSchedulerAndActions();
	}

	@Override
	public void onResume()
	{
		if (m_bStart)
			m_card.resumeSchedulerAndActions();
	}
}
