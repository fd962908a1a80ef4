// Stand-in for the cocos2d-android engine's CCPlace: puts its node at a GL point at once.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.types.CGPoint;

public class CCPlace extends CCFiniteTimeAction {
	private final CGPoint position;

	private CCPlace(CGPoint position) {
		super(0);
		this.position = position;
	}

	public static CCPlace action(CGPoint position) {
		return new CCPlace(position);
	}

	@Override
	protected void update(float t) {
		target.setPosition(position);
	}

	@Override
	public CCPlace copy() {
		return new CCPlace(position);
	}
}
