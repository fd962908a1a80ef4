package com.belrolia.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Game.Card;
import com.belrolia.Game.OpenedSlot;
import com.belrolia.Manager.Manager_게임속도;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * Moves a card, face up, to a point of a captures row (OpenedSlot.GetAddCardPoint) over
 * CardToUserOpened, for the user or the computer; the caller adds it to the slot in the callback.
 */
public class Effect_패를_유저획득패로_이동 extends Effect_Base
{
	Card m_card;
	CCSequence m_action;

	public Effect_패를_유저획득패로_이동(Card card, CGPoint point, Listener listener)
	{
		m_Listener = listener;
		m_card = card;

		float t = Manager_게임속도.CardToUserOpened();
		m_action = CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(t, point), CCScaleTo.action(t, OpenedSlot.SCALE)),
				CCCallFunc.action(this, "onEnd"));
	}

	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_패_이동();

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
