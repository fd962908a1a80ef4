package com.vallenix.Manager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;

/**
 * Ready-made cocos2d actions.
 */
public class Cocos2dManager {
	/** Grows to 1 + scale and back to 1, each over time seconds, for ever. */
	public static CCRepeatForever MakeActionScaleUpDownForever(float time, float scale) {
		return CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(time, 1 + scale), CCScaleTo.action(time, 1)));
	}
}
