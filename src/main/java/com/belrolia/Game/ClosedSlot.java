package com.belrolia.Game;

import java.util.Collections;
import java.util.Comparator;

import com.belrolia.Assist.S;

/**
 * A hand. The user's full list is two rows of five big cards at the bottom (the upper row filled
 * from the right), its mini view one row of small cards under the captures; the computer's hand
 * is a row of small cards under its info box, shown as backs while G.m_b컴패숨기기.
 */
public class ClosedSlot extends CardSlot
{
	public static final float USER_SCALE = 0.68f;
	public static final float MINI_SCALE = 0.4f;
	public static final float COM_SCALE = 0.3f;

	boolean m_bUser;

	public ClosedSlot(boolean bUser)
	{
		m_bUser = bUser;
	}

	/** A card joins face up in the user's hand, and in the computer's only while it is shown. */
	@Override
	public void AddCard(Card card)
	{
		card.SetOpen(m_bUser || S.G.m_b컴패숨기기 == false);
		super.AddCard(card);
	}

	/** Index of the card under the GL point, or -1. */
	public int TouchCheck(float x, float y)
	{
		for (int i = m_listCard.size() - 1; i >= 0; i--)
			if (IsTouched(m_listCard.get(i), x, y))
				return i;
		return -1;
	}

	/** By number: months in order, the bonus cards last, dummy cards at the very end. */
	public void SortCard()
	{
		Collections.sort(m_listCard, new Comparator<Card>()
		{
			@Override
			public int compare(Card a, Card b)
			{
				return Key(a) - Key(b);
			}
		});
		Arrange();
	}

	static int Key(Card card)
	{
		return card.IsDummy() ? 99 : card.GetNum();
	}

	public void ViewChange()
	{
		if (m_bUser == false)
			for (Card card : m_listCard)
				card.SetOpen(S.G.m_b컴패숨기기 == false);
		Arrange();
	}

	/** Four cards of one month: sets G.m_b총통 and G.m_i총통카드번호 (the month). */
	public boolean CheckChongTong()
	{
		int[] count = new int[13];
		for (Card card : m_listCard)
		{
			int month = card.GetMonth();
			if (month > 0 && ++count[month] == 4)
			{
				S.G.m_b총통 = true;
				S.G.m_i총통카드번호 = month;
				return true;
			}
		}
		return false;
	}

	@Override
	public void Arrange()
	{
		int n = m_listCard.size();
		for (int i = 0; i < n; i++)
		{
			Card card = m_listCard.get(i);
			if (m_bUser == false)
				Place(card, 240 - (n - 1) * 16 + i * 32, 800 - 202, COM_SCALE);
			else if (S.G.m_b유저패미니뷰모드)
				Place(card, 240 - (n - 1) * 22 + i * 44, 800 - 766, MINI_SCALE);
			else
			{
				// upper row: the first n-5 cards at the right end; lower row: the rest from the left
				int iUpper = Math.max(0, n - 5);
				int col = (i < iUpper) ? 5 - iUpper + i : i - iUpper;
				int row = (i < iUpper) ? 0 : 1;
				Place(card, 124 + col * 78, 800 - (635 + row * 110), USER_SCALE);
			}
		}
	}
}
