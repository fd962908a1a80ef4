package com.belrolia.Game;

import java.util.ArrayList;

import com.vallenix.Framework.Node_Base;

import org.cocos2d.types.CGPoint;

/**
 * A place that holds cards: a full-screen node at the manager's origin, so a card's position is a
 * GL screen point whatever slot holds it. A card added to a slot leaves the slot it was in.
 */
public class CardSlot extends Node_Base
{
	protected ArrayList<Card> m_listCard = new ArrayList<Card>();

	public CardSlot()
	{
		setContentSize(480, 800);
	}

	public void Clear()
	{
		for (Card card : m_listCard)
			card.m_Slot = null;
		m_listCard.clear();
		removeAllChildren(true);
	}

	public int GetCardCount()
	{
		return m_listCard.size();
	}

	public Card GetCardReference(int i)
	{
		return m_listCard.get(i);
	}

	/** Takes the card into this slot, out of the slot it was in; Arrange lays the cards out. */
	public void AddCard(Card card)
	{
		if (card.m_Slot != null)
			card.m_Slot.RemoveCard(card);
		card.m_Slot = this;
		m_listCard.add(card);
		addChild(card);
		Arrange();
	}

	public void RemoveCard(Card card)
	{
		m_listCard.remove(card);
		if (card.getParent() == this)
			removeChild(card, false);
		if (card.m_Slot == this)
			card.m_Slot = null;
		Arrange();
	}

	/** Puts every card at its place in the slot. */
	public void Arrange()
	{
	}

	static void Place(Card card, float x, float y, float scale)
	{
		card.setPosition(CGPoint.ccp(x, y));
		card.setScale(scale);
	}
}
