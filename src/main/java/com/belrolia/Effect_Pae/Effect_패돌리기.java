/*
 * Deals the opening cards. The constructor queues 28 target slots in dealing order. onStart turns
 * them into one timed sequence on this node that calls SendCard once per target, then onEnd after
 * GameReadyEnd. SendCard takes targets from the front of the queue, so cards arrive in the order
 * the slots were added.
 */
package com.belrolia.Effect_Pae;

import java.util.ArrayList;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Assist.S;
import com.belrolia.Game.CardSlot;
import com.belrolia.Game.CardSlotManager;
import com.belrolia.Game.Card;
import com.belrolia.Manager.Manager_게임속도;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

/**
 * The deal: from the pile, twice five cards to the user, five to the computer (face down) and
 * four to the floor, one card every GameReadyCardSend; onEnd after GameReadyEnd.
 */
public class Effect_패돌리기 extends Effect_Base
{
	CardSlotManager m_CardManager = S.G.m_카드매니저;
	ArrayList<CardSlot> m_listTarget = new ArrayList<CardSlot>();

	public Effect_패돌리기(Listener listener)
	{
		m_Listener = listener;

		// Two rounds of 5 + 5 + 4 give 28 entries, one per card, so a slot appears once for each
		// card it receives.
		for (int round = 0; round < 2; round++)
		{
			for (int i = 0; i < 5; i++)
				m_listTarget.add(m_CardManager.m_UserClosedSlot);
			for (int i = 0; i < 5; i++)
				m_listTarget.add(m_CardManager.m_ComClosedSlot);
			for (int i = 0; i < 4; i++)
				m_listTarget.add(m_CardManager.m_BadakOpenedSlot);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_패_돌리기();

		ArrayList<CCFiniteTimeAction> list = new ArrayList<CCFiniteTimeAction>();
		// The size is read here, before any SendCard removes an entry, so the sequence holds 28
		// delay-and-send pairs.
		for (int i = 0; i < m_listTarget.size(); i++)
		{
			list.add(CCDelayTime.action(Manager_게임속도.GameReadyCardSend()));
			list.add(CCCallFunc.action(this, "SendCard"));
		}
		list.add(CCDelayTime.action(Manager_게임속도.GameReadyEnd()));
		list.add(CCCallFunc.action(this, "onEnd"));

		runAction(CCSequence.actions(list.toArray(new CCFiniteTimeAction[0])));
	}

	/** The pile's top card to the next target; it slides there from the pile. */
	public void SendCard()
	{
		CardSlot slot = m_listTarget.remove(0);
		Card card = m_CardManager.m_BadakClosedSlot.GetCard();
		CGPoint from = card.getPosition();

		slot.AddCard(card);
		// Cards dealt to the computer are turned face down after they are added.
		if (slot == m_CardManager.m_ComClosedSlot)
			card.SetOpen(false);

		// The card's position after AddCard is its destination, so it is put back at the pile
		// position and slides there.
		CGPoint to = card.getPosition();
		card.setPosition(from);
		card.runAction(CCMoveTo.action(Manager_게임속도.GameReadyCardSend(), to));
	}

	@Override
	public void onPause()
	{
		if (m_bStart)
			pauseSchedulerAndActions();
	}

	@Override
	public void onResume()
	{
		if (m_bStart)
			resumeSchedulerAndActions();
	}
}
