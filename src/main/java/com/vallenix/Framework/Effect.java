package com.vallenix.Framework;

import com.vallenix.Manager.EffectManager;

/**
 * Starts effects over the running scene.
 */
public class Effect {
	public static void Start(Effect_Base effect) {
		EffectManager.GetCurrent().Add(effect);
	}
}
