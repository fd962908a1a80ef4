// Stand-in for the cocos2d-android engine's CCDelayTime: waits its duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCDelayTime extends CCFiniteTimeAction {
	private CCDelayTime(float duration) {
		super(duration);
	}

	public static CCDelayTime action(float duration) {
		return new CCDelayTime(duration);
	}

	@Override
	public CCDelayTime copy() {
		return new CCDelayTime(duration);
	}
}
