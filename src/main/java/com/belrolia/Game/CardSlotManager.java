package com.belrolia.Game;

import java.util.ArrayList;
import java.util.Collections;

import com.vallenix.Framework.Node_Base;
import com.belrolia.Assist.S;

import org.cocos2d.nodes.CCSprite;

/**
 * Holds the six card slots of a round and the eight 비상 markers. Made once and kept in G; each
 * round Init empties it and CardShuffle fills the pile with a new deck. Every slot lies at the
 * manager's origin, so a card's position is a GL screen point in any slot.
 */
public class CardSlotManager extends Node_Base
{
	public BadakOpenedSlot	m_BadakOpenedSlot	= new BadakOpenedSlot();	// 바닥패
	public BadakClosedSlot	m_BadakClosedSlot	= new BadakClosedSlot();	// 더미
	public OpenedSlot		m_ComOpenedSlot		= new OpenedSlot(false);	// 컴퓨터 먹은패
	public OpenedSlot		m_UserOpenedSlot	= new OpenedSlot(true);		// 유저 먹은패
	public ClosedSlot		m_ComClosedSlot		= new ClosedSlot(false);	// 컴퓨터 손패
	public ClosedSlot		m_UserClosedSlot	= new ClosedSlot(true);		// 유저 손패

	public CCSprite m_sprite컴_홍비상 = MakeSprite("effect/bisang_hong.png");
	public CCSprite m_sprite컴_청비상 = MakeSprite("effect/bisang_chung.png");
	public CCSprite m_sprite컴_초비상 = MakeSprite("effect/bisang_cho.png");
	public CCSprite m_sprite컴_고비상 = MakeSprite("effect/bisang_godol.png");
	public CCSprite m_sprite유저_홍비상 = MakeSprite("effect/bisang_hong.png");
	public CCSprite m_sprite유저_청비상 = MakeSprite("effect/bisang_chung.png");
	public CCSprite m_sprite유저_초비상 = MakeSprite("effect/bisang_cho.png");
	public CCSprite m_sprite유저_고비상 = MakeSprite("effect/bisang_godol.png");

	public CardSlotManager()
	{
		setContentSize(480, 800);

		AddChild(this, m_BadakOpenedSlot);
		AddChild(this, m_BadakClosedSlot);
		AddChild(this, m_ComOpenedSlot);
		AddChild(this, m_UserOpenedSlot);
		AddChild(this, m_ComClosedSlot);
		AddChild(this, m_UserClosedSlot);

		// Where Effect_비상 pops them: 고도리 at x 152, the 단 at 266; y 66 / 628.
		AddChildCenter(this, m_sprite컴_고비상, 152, 66).setScale(0.5f);
		AddChildCenter(this, m_sprite컴_홍비상, 210, 66).setScale(0.5f);
		AddChildCenter(this, m_sprite컴_청비상, 266, 66).setScale(0.5f);
		AddChildCenter(this, m_sprite컴_초비상, 322, 66).setScale(0.5f);
		AddChildCenter(this, m_sprite유저_고비상, 152, 628).setScale(0.5f);
		AddChildCenter(this, m_sprite유저_홍비상, 210, 628).setScale(0.5f);
		AddChildCenter(this, m_sprite유저_청비상, 266, 628).setScale(0.5f);
		AddChildCenter(this, m_sprite유저_초비상, 322, 628).setScale(0.5f);
	}

	/** Empties every slot and hides the markers. */
	public void Init()
	{
		m_BadakOpenedSlot.Clear();
		m_BadakClosedSlot.Clear();
		m_ComOpenedSlot.Clear();
		m_UserOpenedSlot.Clear();
		m_ComClosedSlot.Clear();
		m_UserClosedSlot.Clear();

		m_UserClosedSlot.setVisible(true);

		m_sprite컴_홍비상.setVisible(false);
		m_sprite컴_청비상.setVisible(false);
		m_sprite컴_초비상.setVisible(false);
		m_sprite컴_고비상.setVisible(false);
		m_sprite유저_홍비상.setVisible(false);
		m_sprite유저_청비상.setVisible(false);
		m_sprite유저_초비상.setVisible(false);
		m_sprite유저_고비상.setVisible(false);
	}

	/** A fresh deck of the 50 cards, shuffled, face down in the pile; the last one is its top. */
	public void CardShuffle()
	{
		m_BadakClosedSlot.Clear();

		ArrayList<Card> deck = new ArrayList<Card>();
		for (int i = 1; i <= 50; i++)
			deck.add(new Card(i));
		for (int i = deck.size() - 1; i > 0; i--)
			Collections.swap(deck, i, S.U.GetRandom(0, i));

		for (Card card : deck)
			m_BadakClosedSlot.AddCard(card);
	}
}
