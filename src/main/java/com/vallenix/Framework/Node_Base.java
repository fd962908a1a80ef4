package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Base of every scene, popup, effect and game node. Layout points are top-left coordinates in the
 * 480x800 space: AddChild puts a node's top-left corner at (x, y) inside its parent, AddChildCenter
 * its centre. The touch helpers take GL points (origin bottom-left), as SceneManager passes them.
 */
public class Node_Base extends CCNode {
	public static final int LEFT = CCLabel.LEFT;
	public static final int CENTER = CCLabel.CENTER;
	public static final int RIGHT = CCLabel.RIGHT;

	public static final ccColor3B ccWHITE3 = new ccColor3B(255, 255, 255);
	public static final ccColor3B ccBLACK3 = new ccColor3B(0, 0, 0);
	public static final ccColor3B ccRED3 = new ccColor3B(255, 0, 0);
	public static final ccColor4B ccBLACK4 = new ccColor4B(0, 0, 0, 255);

	protected CCNode m_touchNode;		// node the current press landed on
	protected CCNode m_pressNode;		// node shown pressed
	protected float m_pressScale = 1.0f;	// its scale before the press

	public static ccColor3B ccc3(int r, int g, int b) {
		return new ccColor3B(r, g, b);
	}

	public static CCSprite MakeSprite(String path) {
		return CCSprite.sprite(path);
	}

	public static CCLabel MakeLabel(String text, float w, float h, int align, float size, ccColor3B color) {
		CCLabel label = CCLabel.makeLabel(text, w, h, align, size);
		label.setColor(color);
		return label;
	}

	public static CCColorLayer MakeColorLayer(ccColor4B color) {
		return CCColorLayer.node(color);
	}

	public static CCColorLayer MakeColorLayer(ccColor4B color, int opacity) {
		CCColorLayer layer = CCColorLayer.node(color);
		layer.setOpacity(opacity);
		return layer;
	}

	public static CCNode MakeNode(float w, float h) {
		CCNode node = CCNode.node();
		node.setContentSize(w, h);
		return node;
	}

	public static CCSpriteNum MakeSpriteNum(String path, int w, int h, int x, int advance) {
		return new CCSpriteNum(path, w, h, x, advance);
	}

	public static <T extends CCNode> T AddChild(CCNode parent, T child) {
		return AddChild(parent, child, 0, 0);
	}

	public static <T extends CCNode> T AddChild(CCNode parent, T child, float x, float y) {
		child.setAnchorPoint(CGPoint.ccp(0, 1));
		child.setPosition(x, parent.getContentSize().height - y);
		parent.addChild(child);
		return child;
	}

	public static CCSprite AddChild(CCNode parent, String path) {
		return AddChild(parent, MakeSprite(path), 0, 0);
	}

	public static CCSprite AddChild(CCNode parent, String path, float x, float y) {
		return AddChild(parent, MakeSprite(path), x, y);
	}

	public static <T extends CCNode> T AddChildCenter(CCNode parent, T child, float x, float y) {
		child.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		child.setPosition(x, parent.getContentSize().height - y);
		parent.addChild(child);
		return child;
	}

	public static void ChangeSpriteTexture(CCSprite sprite, String path) {
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}

	/** True when the GL point lies in the node's box and the node and all its parents are shown. */
	public static boolean IsTouched(CCNode node, float x, float y) {
		for (CCNode n = node; n != null; n = n.getParent())
			if (!n.getVisible())
				return false;
		CGPoint p0 = node.convertToWorldSpace(0, 0);
		CGPoint p1 = node.convertToWorldSpace(node.getContentSize().width, node.getContentSize().height);
		return x >= p0.x && x <= p1.x && y >= p0.y && y <= p1.y;
	}

	public boolean TouchDownCheck(CCNode node, float x, float y) {
		if (!IsTouched(node, x, y))
			return false;
		m_touchNode = node;
		return true;
	}

	/** True only when the release is on the node that the press landed on. */
	public boolean TouchUpCheck(CCNode node, float x, float y) {
		return node == m_touchNode && IsTouched(node, x, y);
	}

	public void ButtonDownEffect(CCNode node, boolean bSound) {
		m_pressNode = node;
		m_pressScale = node.getScale();
		node.setScale(m_pressScale * 0.9f);
		if (bSound)
			Sound.PlayEffect(AceHelper.m_iButtonSoundResID);
	}

	public void ButtonDownEffect(CCNode node, int soundResId) {
		ButtonDownEffect(node, false);
		Sound.PlayEffect(soundResId);
	}

	/** Puts the pressed node back to its scale; m_pressNode stays set until the next press. */
	public void ButtonUpEffect() {
		m_pressNode.setScale(m_pressScale);
	}

	public void onTouchDown(float x, float y) {
		m_touchNode = null;
		m_pressNode = null;
		m_pressScale = 1.0f;
	}

	public void onTouchUp(float x, float y) {
		if (m_pressNode != null)
			ButtonUpEffect();
	}

	public void onTouchMove(float x, float y) {
	}
}
