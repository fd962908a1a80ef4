package com.belrolia.Game;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;

/**
 * One card: number 1-48 (month n holds (n-1)*4+1 .. +4), 49 and 50 the bonus cards, 0 a dummy
 * card that a bomb gives. The sprite shows its face or its back; its anchor is its centre.
 */
public class Card extends CCSprite
{
	public static final int KIND_광		= 0;
	public static final int KIND_열끗	= 1;
	public static final int KIND_띠		= 2;
	public static final int KIND_피		= 3;
	public static final int KIND_더미	= 4;

	static final int[] m_arrKind = {	// 1-48: the kind of each card in its month
		0,2,3,3, 1,2,3,3, 0,2,3,3, 1,2,3,3, 1,2,3,3, 1,2,3,3,
		1,2,3,3, 0,1,3,3, 1,2,3,3, 1,2,3,3, 0,3,3,3, 0,1,2,3 };

	public static final String BACK_FILE = "card/back.png";

	int m_iNum;
	public boolean m_b쌍피;		// card 33 (국진) counted as 쌍피
	CardSlot m_Slot;			// slot holding the card

	public static String GetFileName(int num)
	{
		return "card/" + num + ".png";
	}

	public Card(int num)
	{
		m_iNum = num;
		SetOpen(true);
	}

	public int GetNum()		{ return m_iNum; }

	/** 1-12; 0 for the bonus and dummy cards. */
	public int GetMonth()
	{
		if (m_iNum < 1 || m_iNum > 48)
			return 0;
		return (m_iNum - 1) / 4 + 1;
	}

	/** The bonus cards count as 피; card 33 is 피 while m_b쌍피. */
	public int GetKind()
	{
		if (m_iNum == 0)
			return KIND_더미;
		if (IsBonus() || (m_iNum == 33 && m_b쌍피))
			return KIND_피;
		return m_arrKind[m_iNum - 1];
	}

	public boolean IsBonus()	{ return m_iNum >= 49; }

	public boolean IsDummy()	{ return m_iNum == 0; }

	/** What the card counts as 피: 1, 쌍피 2 (42, 48, 49, 33 as 쌍피), 쓰리피 3 (50); 0 if no 피. */
	public int GetPeeValue()
	{
		if (GetKind() != KIND_피)
			return 0;
		if (m_iNum == 50)
			return 3;
		if (m_iNum == 42 || m_iNum == 48 || m_iNum == 49 || m_iNum == 33)
			return 2;
		return 1;
	}

	public void SetOpen(boolean bOpen)
	{
		setTexture(CCTextureCache.sharedTextureCache().addImage(bOpen ? GetFileName(m_iNum) : BACK_FILE));
	}
}
