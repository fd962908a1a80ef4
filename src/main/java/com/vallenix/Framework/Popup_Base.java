package com.vallenix.Framework;

import com.vallenix.Manager.PopupManager;

import org.cocos2d.nodes.CCSprite;

/**
 * Base of every popup: a full-screen node over the scene, its dialog centred at (DLG_X, DLG_Y).
 * m_spriteYes and m_spriteNo, when a popup sets them, answer BUTTON_YES and BUTTON_NO and close
 * it; back answers BUTTON_NO. onClose takes the popup away and then tells its listener, if any.
 */
public class Popup_Base extends Node_Base {
	protected int DLG_X, DLG_Y;
	protected PopupListener m_Listener;
	protected CCSprite m_spriteYes, m_spriteNo;
	protected int m_iButton = Popup.BUTTON_NONE;

	public Popup_Base(int x, int y, PopupListener listener) {
		setContentSize(480, 800);
		DLG_X = x;
		DLG_Y = y;
		m_Listener = listener;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		scheduleUpdate();
	}

	@Override
	public void update(float dt) {
		onUpdate(dt);
	}

	public void onUpdate(float dt) {
	}

	public void onKeyBack() {
		m_iButton = Popup.BUTTON_NO;
		onClose();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if (m_spriteYes != null && TouchDownCheck(m_spriteYes, x, y))
			ButtonDownEffect(m_spriteYes, true);
		else if (m_spriteNo != null && TouchDownCheck(m_spriteNo, x, y))
			ButtonDownEffect(m_spriteNo, true);
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if (m_spriteYes != null && TouchUpCheck(m_spriteYes, x, y)) {
			m_iButton = Popup.BUTTON_YES;
			onClose();
		} else if (m_spriteNo != null && TouchUpCheck(m_spriteNo, x, y)) {
			m_iButton = Popup.BUTTON_NO;
			onClose();
		}
	}

	public void onClose() {
		PopupManager.GetCurrent().Remove(this);
		if (m_Listener != null)
			m_Listener.onComplete(this, m_iButton);
	}
}
