package com.belrolia.Game;

import org.cocos2d.types.CGPoint;

/**
 * A player's captures, in one row grouped by kind from the left: 광, 열끗, 띠, 피. The
 * computer's row lies above its info box, the user's below its own.
 */
public class OpenedSlot extends CardSlot
{
	public static final float SCALE = 0.4f;
	static final float[] GROUP_X = { 4, 104, 224, 344 };		// left edge of each kind's group
	static final float[] GROUP_W = { 96, 116, 116, 132 };

	float m_y;		// GL centre line of the row

	public OpenedSlot(boolean bUser)
	{
		m_y = 800 - (bUser ? 640 : 76);
	}

	@Override
	public void AddCard(Card card)
	{
		card.SetOpen(true);
		super.AddCard(card);
	}

	/** GL point where the card will lie once added. */
	public CGPoint GetAddCardPoint(Card card)
	{
		int kind = card.GetKind();
		int n = GetKindCount(kind);
		return CGPoint.ccp(GetX(kind, n, n + 1), m_y);
	}

	float GetX(int kind, int i, int n)
	{
		float step = (n > 1) ? Math.min(14, (GROUP_W[kind] - 40) / (n - 1)) : 0;
		return GROUP_X[kind] + 20 + i * step;
	}

	public int GetKindCount(int kind)
	{
		int count = 0;
		for (Card card : m_listCard)
			if (card.GetKind() == kind)
				count++;
		return count;
	}

	public int GetGwangCount()
	{
		return GetKindCount(Card.KIND_광);
	}

	/** 피 counted by value: 쌍피 2, 쓰리피 3, 국진 2 while counted as 쌍피. */
	public int GetPeeCount()
	{
		int count = 0;
		for (Card card : m_listCard)
			count += card.GetPeeValue();
		return count;
	}

	/** The 피 to give up when one is stolen: a plain 피 if any, else the smallest other; null if none. */
	public Card GetStealPee()
	{
		Card pee = null;
		for (Card card : m_listCard)
			if (card.GetPeeValue() > 0 && (pee == null || card.GetPeeValue() < pee.GetPeeValue()))
				pee = card;
		return pee;
	}

	/** True when the card with that number is among the captures. */
	public boolean HasCard(int num)
	{
		for (Card card : m_listCard)
			if (card.GetNum() == num)
				return true;
		return false;
	}

	@Override
	public void Arrange()
	{
		for (int kind = Card.KIND_광; kind <= Card.KIND_피; kind++)
		{
			int n = GetKindCount(kind);
			int i = 0;
			for (Card card : m_listCard)
				if (card.GetKind() == kind)
					Place(card, GetX(kind, i++, n), m_y, SCALE);
		}
	}
}
