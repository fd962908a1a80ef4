package com.belrolia.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Game.Card;
import com.belrolia.Manager.Manager_게임속도;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;

/**
 * Turns the card taken from the top of the pile face up where it lies: it shrinks, shows its face
 * and grows back over BadakClosedCardTurn, then rests for BadakClosedCardTurnDelay.
 */
public class Effect_바닥기리패_패뒤집기 extends Effect_Base
{
	Card m_card;
	CCSequence m_action;

	public Effect_바닥기리패_패뒤집기(Card card, Listener listener)
	{
		m_Listener = listener;
		m_card = card;

		float t = Manager_게임속도.BadakClosedCardTurn() / 2;
		m_action = CCSequence.actions(
				CCScaleTo.action(t, 0),
				CCCallFunc.action(this, "CardOpen"),
				CCScaleTo.action(t, card.getScale()),
				CCDelayTime.action(Manager_게임속도.BadakClosedCardTurnDelay()),
				CCCallFunc.action(this, "onEnd"));
	}

	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_패_뒤집기();

		m_card.runAction(m_action);
	}

	public void CardOpen()
	{
		m_card.SetOpen(true);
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
