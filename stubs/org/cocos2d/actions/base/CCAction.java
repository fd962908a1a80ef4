// Stand-in for the cocos2d-android engine's CCAction: something a node runs frame by frame until it is done.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	/** Binds the action to its node and resets it to its beginning. */
	public void start(CCNode aTarget) {
		target = aTarget;
	}

	public void stop() {
	}

	public abstract void step(float dt);

	public abstract boolean isDone();

	public abstract CCAction copy();
}
