package com.vallenix.Framework;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * Base of the four scenes. SceneManager builds a scene, calls onInit and hands on the activity's
 * lifecycle, back key and touches (in GL points); the engine calls onEnter and onExit, and
 * onUpdate every frame once the update is scheduled. A scene that leaves the screen is destroyed.
 */
public class Scene_Base extends Node_Base {
	protected boolean m_bTouchEnabled;

	public Scene_Base() {
		CGSize size = CCDirector.sharedDirector().winSize();
		setContentSize(size.width, size.height);
	}

	public void setIsTouchEnabled(boolean enabled) {
		m_bTouchEnabled = enabled;
	}

	public void onInit() {
	}

	@Override
	public void onExit() {
		super.onExit();
		onDestroy();
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onPausePopup() {
	}

	public void onResumePopup() {
	}

	@Override
	public void update(float dt) {
		onUpdate(dt);
	}

	public void onUpdate(float dt) {
	}

	public void onKeyBack() {
	}
}
