// Stand-in for the cocos2d-android engine's CCDirector: the running scene, scene changes, view-to-GL touch
// conversion and the frame clock. While a view is attached it ticks every frame (1/60 s) from the Android main
// looper, so the game runs as the looper's clock advances. It renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector implements Runnable {
	private static final long FRAME_MS = 1000 / 60;
	private static CCDirector m_instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private View view;
	private CCScene runningScene;
	private CGSize winSize = new CGSize(480, 800);
	private long lastTick;

	public static CCDirector sharedDirector() {
		if (m_instance == null)
			m_instance = new CCDirector();
		return m_instance;
	}

	public void attachInView(View v) {
		view = v;
		lastTick = SystemClock.uptimeMillis();
		handler.removeCallbacks(this);
		handler.postDelayed(this, FRAME_MS);
	}

	public Activity getActivity() {
		return view == null ? null : (Activity) view.getContext();
	}

	public void setScreenSize(float w, float h) {
		winSize = new CGSize(w, h);
	}

	public CGSize winSize() {
		return new CGSize(winSize.width, winSize.height);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	/** The old scene exits and is cleaned up before the new one enters. */
	public void replaceScene(CCScene scene) {
		CCScene old = runningScene;
		runningScene = scene;
		if (old != null) {
			old.onExit();
			old.cleanup();
		}
		scene.onEnter();
	}

	/** View pixels (origin top-left) to the layout space (origin bottom-left). */
	public CGPoint convertToGL(CGPoint p) {
		float w = view == null ? 0 : view.getWidth(), h = view == null ? 0 : view.getHeight();
		if (w <= 0 || h <= 0) {
			w = winSize.width;
			h = winSize.height;
		}
		return CGPoint.ccp(p.x * winSize.width / w, winSize.height - p.y * winSize.height / h);
	}

	/** Stops the clock and lets the running scene exit. */
	public void end() {
		handler.removeCallbacks(this);
		if (runningScene != null)
			runningScene.onExit();
		runningScene = null;
		view = null;
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTick) / 1000f;
		lastTick = now;
		if (runningScene != null)
			((CCNode) runningScene).visit(dt);
		if (view != null)
			handler.postDelayed(this, FRAME_MS);
	}
}
