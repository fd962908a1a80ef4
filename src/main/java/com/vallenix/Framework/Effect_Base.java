package com.vallenix.Framework;

import com.vallenix.Manager.EffectManager;

/**
 * Base of every effect: a full-screen node over the scene whose sprites sit at (m_x, m_y).
 * onStart begins it; onEnd, which its last action calls by name, takes it away and then tells
 * its listener, if any.
 */
public class Effect_Base extends Node_Base {
	protected Listener m_Listener;
	protected float m_x, m_y;
	protected boolean m_bStart;

	public Effect_Base() {
		setContentSize(480, 800);
	}

	public void onStart() {
		m_bStart = true;
	}

	public void onEnd() {
		EffectManager.GetCurrent().Remove(this);
		if (m_Listener != null)
			m_Listener.onComplete();
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
