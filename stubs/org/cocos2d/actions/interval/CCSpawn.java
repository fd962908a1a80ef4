// Stand-in for the cocos2d-android engine's CCSpawn: runs its actions side by side; done when all are.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Stopping a spawn before it ends leaves every child that has not finished unstopped, because this
 * stub does not override stop, unlike cocos2d, whose CCSpawn stops its child actions.
 */
public class CCSpawn extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;
	private boolean[] finished;

	private CCSpawn(CCFiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
		for (CCFiniteTimeAction action : actions)
			duration = Math.max(duration, action.getDuration());
	}

	public static CCSpawn actions(CCFiniteTimeAction... actions) {
		return new CCSpawn(actions);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		finished = new boolean[actions.length];
		for (CCFiniteTimeAction action : actions)
			action.start(aTarget);
	}

	@Override
	public float advance(float dt) {
		float left = dt;
		for (int i = 0; i < actions.length; i++) {
			if (finished[i])
				continue;
			float l = actions[i].advance(dt);
			if (l < 0)
				left = -1;
			else {
				finished[i] = true;
				actions[i].stop();
				if (left >= 0)
					left = Math.min(left, l);
			}
		}
		if (left < 0)
			return -1;
		done = true;
		return left;
	}

	@Override
	public CCSpawn copy() {
		CCFiniteTimeAction[] copies = new CCFiniteTimeAction[actions.length];
		for (int i = 0; i < actions.length; i++)
			copies[i] = actions[i].copy();
		return new CCSpawn(copies);
	}
}
