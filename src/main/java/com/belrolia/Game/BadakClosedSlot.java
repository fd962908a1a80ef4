package com.belrolia.Game;

/**
 * The pile: face-down cards stacked in the middle of the floor; the last card is the top.
 */
public class BadakClosedSlot extends CardSlot
{
	public static final float SCALE = 0.5f;
	public static final float X = 240, Y = 800 - 352;	// GL centre of the pile

	@Override
	public void AddCard(Card card)
	{
		card.SetOpen(false);
		super.AddCard(card);
	}

	/**
	 * Takes the top card off the pile (null when empty). It stays on the pile's node, face down,
	 * until it is added to another slot.
	 */
	public Card GetCard()
	{
		if (m_listCard.isEmpty())
			return null;
		return m_listCard.remove(m_listCard.size() - 1);
	}

	/** Every card face down and shown at the pile's place. */
	public void ResetAttr()
	{
		for (Card card : m_listCard)
		{
			card.SetOpen(false);
			card.setVisible(true);
		}
		Arrange();
	}

	@Override
	public void Arrange()
	{
		for (Card card : m_listCard)
			Place(card, X, Y, SCALE);
	}
}
