// Stand-in for the cocos2d-android engine's CCSequence: runs its actions one after another; time left over when
// one ends goes on to the next.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Stopping a sequence before it ends leaves its running child unstopped, because this stub does
 * not override stop, unlike cocos2d, whose CCSequence stops its child actions.
 */
public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;
	private int index;

	private CCSequence(CCFiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
		for (CCFiniteTimeAction action : actions)
			duration += action.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		index = 0;
		if (actions.length > 0)
			actions[0].start(aTarget);
	}

	@Override
	public float advance(float dt) {
		while (index < actions.length) {
			float left = actions[index].advance(dt);
			if (left < 0)
				return -1;
			actions[index].stop();
			dt = left;
			if (++index < actions.length)
				actions[index].start(target);
		}
		done = true;
		return dt;
	}

	@Override
	public CCSequence copy() {
		CCFiniteTimeAction[] copies = new CCFiniteTimeAction[actions.length];
		for (int i = 0; i < actions.length; i++)
			copies[i] = actions[i].copy();
		return new CCSequence(copies);
	}
}
