package com.vallenix.Framework;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

/**
 * A number drawn with glyphs from a digit strip ("0123456789", each w x h, the first at x, one
 * every advance pixels). AddChar adds a character the strip lacks, shown blank; SetText skips any
 * character it does not know.
 */
public class CCSpriteNum extends CCSprite {
	private String m_sChars = "0123456789";
	private String m_sText = "";
	private final int m_iHeight, m_iAdvance;

	public CCSpriteNum(String path, int w, int h, int x, int advance) {
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		setTexture(CCTextureCache.sharedTextureCache().addImage(path));
		m_iHeight = h;
		m_iAdvance = advance;
		SetText("");
	}

	public void AddChar(String c) {
		m_sChars += c;
	}

	public void SetText(String text) {
		StringBuilder shown = new StringBuilder();
		for (char c : text.toCharArray())
			if (m_sChars.indexOf(c) >= 0)
				shown.append(c);
		m_sText = shown.toString();
		setContentSize(m_sText.length() * m_iAdvance, m_iHeight);
	}
}
