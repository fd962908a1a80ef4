// Stand-in for the cocos2d-android engine's CCNode: the node tree, its geometry, its actions and its per-frame
// update, driven by CCDirector's frame clock. It draws nothing. Rotation is kept but does not move the box that
// convertToWorldSpace gives.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected CCNode parent;
	protected final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private int zOrder;
	private int tag = -1;
	private CGPoint position = CGPoint.ccp(0, 0);
	private CGPoint anchorPoint = CGPoint.ccp(0, 0);
	private CGSize contentSize = new CGSize(0, 0);
	private float scale = 1, rotation;
	private int opacity = 255;
	private boolean visible = true, running, paused, updateScheduled;

	public static CCNode node() {
		return new CCNode();
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children are kept in z order, and in add order within one z. */
	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		child.zOrder = z;
		child.parent = this;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children))
			removeChild(child, cleanup);
	}

	/**
	 * With no children this gives an empty list, where cocos2d-android gives null until the first
	 * child is added.
	 */
	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(CGPoint p) {
		anchorPoint = CGPoint.ccp(p.x, p.y);
	}

	public void setContentSize(float w, float h) {
		contentSize = new CGSize(w, h);
	}

	public CGSize getContentSize() {
		return new CGSize(contentSize.width, contentSize.height);
	}

	public void setScale(float s) {
		scale = s;
	}

	public float getScale() {
		return scale;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public int getOpacity() {
		return opacity;
	}

	public boolean isRunning() {
		return running;
	}

	/** A point in this node's space (origin bottom-left of its content) in screen GL coordinates. */
	public CGPoint convertToWorldSpace(float x, float y) {
		CGPoint p = CGPoint.ccp(x, y);
		for (CCNode n = this; n != null; n = n.parent) {
			p.x = n.position.x + (p.x - n.anchorPoint.x * n.contentSize.width) * n.scale;
			p.y = n.position.y + (p.y - n.anchorPoint.y * n.contentSize.height) * n.scale;
		}
		return p;
	}

	public CCAction runAction(CCAction action) {
		action.start(this);
		actions.add(action);
		return action;
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void pauseSchedulerAndActions() {
		paused = true;
	}

	public void resumeSchedulerAndActions() {
		paused = false;
	}

	public void scheduleUpdate() {
		updateScheduled = true;
	}

	public void update(float dt) {
	}

	/**
	 * A paused node stays paused when it enters here, unlike cocos2d-android, whose onEnter
	 * resumes the node's scheduler and actions.
	 */
	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}

	public void cleanup() {
		stopAllActions();
		updateScheduled = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.cleanup();
	}

	/** One frame for this node and, after it, its children; an action is dropped once it is done. */
	void visit(float dt) {
		if (!running)
			return;
		if (!paused) {
			if (updateScheduled)
				update(dt);
			for (CCAction action : new ArrayList<CCAction>(actions)) {
				if (!running || paused || !actions.contains(action))
					continue;
				action.step(dt);
				if (action.isDone()) {
					actions.remove(action);
					action.stop();
				}
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children))
			if (child.parent == this)
				child.visit(dt);
	}
}
