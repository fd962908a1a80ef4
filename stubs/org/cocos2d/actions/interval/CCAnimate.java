// Stand-in for the cocos2d-android engine's CCAnimate: shows an animation's frames on its sprite, evenly over its
// duration, and puts the first texture back at the end when asked to.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

public class CCAnimate extends CCFiniteTimeAction {
	private final CCAnimation animation;
	private final boolean restoreOriginalFrame;
	private CCTexture2D originalFrame;

	private CCAnimate(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		super(duration);
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(duration, animation, restoreOriginalFrame);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		originalFrame = ((CCSprite) aTarget).getTexture();
	}

	@Override
	protected void update(float t) {
		int n = animation.frames().size();
		if (n > 0)
			((CCSprite) target).setTexture(animation.frames().get(Math.min(n - 1, (int) (t * n))));
	}

	@Override
	public void stop() {
		if (restoreOriginalFrame)
			((CCSprite) target).setTexture(originalFrame);
	}

	@Override
	public CCAnimate copy() {
		return new CCAnimate(duration, animation, restoreOriginalFrame);
	}
}
