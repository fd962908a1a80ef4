// Stand-in for the cocos2d-android engine's CCMoveTo: moves its node to a GL point over its duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCFiniteTimeAction {
	private final CGPoint endPosition;
	private CGPoint startPosition;

	private CCMoveTo(float duration, CGPoint position) {
		super(duration);
		endPosition = position;
	}

	public static CCMoveTo action(float duration, CGPoint position) {
		return new CCMoveTo(duration, position);
	}

	public static CCMoveTo action(float duration, float x, float y) {
		return new CCMoveTo(duration, CGPoint.ccp(x, y));
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		startPosition = aTarget.getPosition();
	}

	@Override
	protected void update(float t) {
		target.setPosition(startPosition.x + (endPosition.x - startPosition.x) * t,
				startPosition.y + (endPosition.y - startPosition.y) * t);
	}

	@Override
	public CCMoveTo copy() {
		return new CCMoveTo(duration, endPosition);
	}
}
