package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Framework.Effect_Base;

import org.cocos2d.nodes.CCDirector;

/**
 * The effects running over the scene, under its popups. The app holds one manager; Effect.Start
 * reaches it through GetCurrent.
 */
public class EffectManager {
	private static final int Z_EFFECT = 100;
	private static EffectManager m_current;
	private final ArrayList<Effect_Base> m_listEffect = new ArrayList<Effect_Base>();

	public EffectManager() {
		m_current = this;
	}

	public static EffectManager GetCurrent() {
		return m_current;
	}

	public void Add(Effect_Base effect) {
		m_listEffect.add(effect);
		CCDirector.sharedDirector().getRunningScene().addChild(effect, Z_EFFECT);
		effect.onStart();
	}

	public void Remove(Effect_Base effect) {
		m_listEffect.remove(effect);
		if (effect.getParent() != null)
			effect.getParent().removeChild(effect, true);
	}

	public void Pause() {
		for (Effect_Base effect : new ArrayList<Effect_Base>(m_listEffect))
			effect.onPause();
	}

	public void Resume() {
		for (Effect_Base effect : new ArrayList<Effect_Base>(m_listEffect))
			effect.onResume();
	}

	/** The scene is being torn down with its effects; forget them. */
	public void Reset() {
		m_listEffect.clear();
	}

	public void Destroy() {
		m_listEffect.clear();
		if (m_current == this)
			m_current = null;
	}
}
