package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrolia.Assist.G;
import com.belrolia.Manager.SceneManager;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.ads.InterstitialAds;
import com.vallenix.games.LeaderBoard;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android would and drives it by clock, touches and keys; singletons are reset after. */
abstract class AppTestBase {
	ActivityController<AppStartActivity> controller;
	AppStartActivity activity;
	private TimeZone savedZone;

	@Before
	public void keepZone() {
		savedZone = TimeZone.getDefault();
		setHour(15);
	}

	@After
	public void resetApp() throws Exception {
		TimeZone.setDefault(savedZone);
		AceHelper.m_bMessageAlarm = true;
		CCDirector.sharedDirector().end();
		SceneManager.GetInstance().Destroy();
		for (Class<?> c : new Class<?>[] { G.class, LeaderBoard.class, InterstitialAds.class })
			set(c, null, "m_instance", null);
	}

	/** The default time zone is chosen so that the local clock now reads this hour. */
	static void setHour(int hour) {
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(new SimpleTimeZone((hour - utc) * 3600000, "test"));
	}

	void start() {
		controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		activity = controller.get();
	}

	/** Logo, its 3 s and its fade, then the main scene. */
	void startToMain() {
		start();
		idle(5000);
		assertEquals(2, SceneManager.GetInstance().GetSceneID());
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A finger down and up on the node's centre, sent as view pixels of the 480x800 layout. */
	void tap(CCNode node) {
		touch(node, MotionEvent.ACTION_DOWN);
		touch(node, MotionEvent.ACTION_UP);
	}

	void touch(CCNode node, int action) {
		CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		touch(action, p.x, 800 - p.y);
	}

	/** A finger at layout point x,y (top-left origin), sent as view pixels. */
	void touch(int action, float x, float y) {
		View view = activity.getWindow().getDecorView();
		float w = view.getWidth() > 0 ? view.getWidth() : 480, h = view.getHeight() > 0 ? view.getHeight() : 800;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * w / 480, y * h / 800, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		idle(0);
	}

	/** The newest popup of this class over the running scene, or null. */
	static <T extends Popup_Base> T popup(Class<T> c) {
		T found = null;
		for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (c.isInstance(node))
				found = c.cast(node);
		return found;
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) throws Exception {
		return (T) field(o.getClass(), name).get(o);
	}

	static void set(Class<?> c, Object o, String name, Object value) throws Exception {
		field(c, name).set(o, value);
	}

	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}
}
