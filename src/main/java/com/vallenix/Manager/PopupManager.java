package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCDirector;

/**
 * The popups open over the running scene, newest on top. The newest one gets the back key and the
 * touches. The app holds one manager; Popup.Show reaches it through GetCurrent.
 */
public class PopupManager {
	private static final int Z_POPUP = 200;
	private static PopupManager m_current;
	private final ArrayList<Popup_Base> m_listPopup = new ArrayList<Popup_Base>();

	public PopupManager() {
		m_current = this;
	}

	public static PopupManager GetCurrent() {
		return m_current;
	}

	public void Add(Popup_Base popup) {
		m_listPopup.add(popup);
		CCDirector.sharedDirector().getRunningScene().addChild(popup, Z_POPUP + m_listPopup.size());
	}

	public void Remove(Popup_Base popup) {
		m_listPopup.remove(popup);
		if (popup.getParent() != null)
			popup.getParent().removeChild(popup, true);
	}

	public boolean IsPopup() {
		return !m_listPopup.isEmpty();
	}

	private Popup_Base Top() {
		return m_listPopup.get(m_listPopup.size() - 1);
	}

	public void KeyBack() {
		Top().onKeyBack();
	}

	public void TouchDownCheck(float x, float y) {
		Top().onTouchDown(x, y);
	}

	public void TouchUpCheck(float x, float y) {
		Top().onTouchUp(x, y);
	}

	public void TouchMoveCheck(float x, float y) {
		Top().onTouchMove(x, y);
	}

	public void Pause() {
		for (Popup_Base popup : m_listPopup)
			popup.pauseSchedulerAndActions();
	}

	public void Resume() {
		for (Popup_Base popup : m_listPopup)
			popup.resumeSchedulerAndActions();
	}

	/** The scene is being torn down with its popups; forget them. */
	public void Reset() {
		m_listPopup.clear();
	}

	public void Destroy() {
		m_listPopup.clear();
		if (m_current == this)
			m_current = null;
	}
}
