package com.belrolia.Game;

import java.util.ArrayList;

import com.belrolia.Assist.S;

import org.cocos2d.types.CGPoint;

/**
 * The floor: twelve slots, each holding the cards of one month (or one bonus card), fanned
 * inside a 158x80 box. Slots 0-3 are the upper row; 4-7 the middle row, left and right of the
 * pile; 8-11 the lower row, left and right of the scene's ad button.
 */
public class BadakOpenedSlot extends CardSlot
{
	public static final int SLOT_COUNT = 12;
	public static final float SCALE = 0.5f;
	static final float[] SLOT_CX = { 66, 182, 298, 414, 52, 146, 334, 428, 52, 146, 334, 428 };
	static final float[] SLOT_CY = { 266, 266, 266, 266, 352, 352, 352, 352, 438, 438, 438, 438 };

	@SuppressWarnings("unchecked")
	ArrayList<Card>[] m_arrSlot = new ArrayList[SLOT_COUNT];

	public BadakOpenedSlot()
	{
		for (int i = 0; i < SLOT_COUNT; i++)
			m_arrSlot[i] = new ArrayList<Card>();
	}

	@Override
	public void Clear()
	{
		super.Clear();
		for (int i = 0; i < SLOT_COUNT; i++)
			m_arrSlot[i].clear();
	}

	/** The cards in slot i, bottom first (the slot's own list: copy it before moving cards). */
	public ArrayList<Card> GetSlotCards(int slot)
	{
		return m_arrSlot[slot];
	}

	/** Top-left layout point of slot's 158x80 box. */
	public float GetSlotX(int slot)
	{
		return SLOT_CX[slot] - 79;
	}

	public float GetSlotY(int slot)
	{
		return SLOT_CY[slot] - 40;
	}

	/** The slot holding cards of the month, or -1. */
	public int FindMonthSlot(int month)
	{
		if (month > 0)
			for (int i = 0; i < SLOT_COUNT; i++)
				for (Card card : m_arrSlot[i])
					if (card.GetMonth() == month)
						return i;
		return -1;
	}

	/** The slot holding the card's month, else the first empty slot (-1 if none is empty). */
	public int FindSlot(Card card)
	{
		int slot = FindMonthSlot(card.GetMonth());
		if (slot >= 0)
			return slot;
		for (int i = 0; i < SLOT_COUNT; i++)
			if (m_arrSlot[i].isEmpty())
				return i;
		return -1;
	}

	@Override
	public void AddCard(Card card)
	{
		AddCard(card, FindSlot(card));
	}

	public void AddCard(Card card, int slot)
	{
		if (card.m_Slot != null)
			card.m_Slot.RemoveCard(card);
		card.SetOpen(true);
		m_arrSlot[slot].add(card);
		super.AddCard(card);
	}

	@Override
	public void RemoveCard(Card card)
	{
		for (int i = 0; i < SLOT_COUNT; i++)
			m_arrSlot[i].remove(card);
		super.RemoveCard(card);
	}

	/** GL point where the next card added to the slot will lie. */
	public CGPoint GetAddCardPoint(int slot)
	{
		int n = m_arrSlot[slot].size() + 1;
		return CGPoint.ccp(SLOT_CX[slot] + (n - 1) * 7, 800 - SLOT_CY[slot]);
	}

	/** The first bonus card on the floor, or null. */
	public Card SearchBonusCard()
	{
		for (int i = 0; i < SLOT_COUNT; i++)
			for (Card card : m_arrSlot[i])
				if (card.IsBonus())
					return card;
		return null;
	}

	/** Lays the dealt cards out again, each month in one slot. */
	public void InitSlotCardArrange()
	{
		ArrayList<Card> list = new ArrayList<Card>(m_listCard);
		for (int i = 0; i < SLOT_COUNT; i++)
			m_arrSlot[i].clear();
		for (Card card : list)
			m_arrSlot[FindSlot(card)].add(card);
		Arrange();
	}

	/** Four cards of one month on the floor: sets G.m_b총통 and G.m_i총통카드번호 (the month). */
	public void CheckChongTong()
	{
		for (int i = 0; i < SLOT_COUNT; i++)
		{
			int month = m_arrSlot[i].isEmpty() ? 0 : m_arrSlot[i].get(0).GetMonth();
			if (month > 0 && m_arrSlot[i].size() == 4)
			{
				S.G.m_b총통 = true;
				S.G.m_i총통카드번호 = month;
			}
		}
	}

	@Override
	public void Arrange()
	{
		for (int i = 0; i < SLOT_COUNT; i++)
		{
			int n = m_arrSlot[i].size();
			for (int k = 0; k < n; k++)
				Place(m_arrSlot[i].get(k), SLOT_CX[i] - (n - 1) * 7 + k * 14, 800 - SLOT_CY[i], SCALE);
		}
	}
}
