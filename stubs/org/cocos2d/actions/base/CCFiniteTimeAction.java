// Stand-in for the cocos2d-android engine's CCFiniteTimeAction: an action with a duration (0 for instant ones).
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;
	private float elapsed;
	protected boolean done;

	protected CCFiniteTimeAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		elapsed = 0;
		done = false;
	}

	@Override
	public void step(float dt) {
		advance(dt);
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public boolean isDone() {
		return done;
	}

	/** Runs dt more seconds: returns the time left over once the action has finished, or -1 while it runs. */
	public float advance(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		if (elapsed < duration)
			return -1;
		done = true;
		return elapsed - duration;
	}

	/** Applies the state at fraction t (0 to 1) of the duration. */
	protected void update(float t) {
	}

	@Override
	public abstract CCFiniteTimeAction copy();
}
