/*
 * Replays a command file against the live app. Every command works on the one activity held in
 * m_Activity. After each command it prints any activity starts that command queued and the current
 * scene id. A touch goes to the showing AlertDialog's buttons if there is one; otherwise it is
 * scaled from 480×800 layout points to view pixels and dispatched to the activity. dump lists the
 * dialog and its buttons, the open popups, and every visible sprite and label in the running
 * scene, with boxes in the same top-left 480×800 points.
 */
package com.belrolia;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Manager.SceneManager;
import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric and plays the command file named by -Dplay, one
 * command a line: "wait S" (advance the clock S seconds), "touch X Y" (a finger down and up at
 * layout point X,Y, top-left origin), "back", "dump", "quit". At the end of the file it waits for
 * more lines to be appended, until "quit".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Only these two dialog buttons are hit-tested and listed. Any other button is neither clicked
	 * nor printed.
	 */
	static final int[] BUTTONS = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE };
	AppStartActivity m_Activity;

	@Test
	public void play() throws Exception {
		m_Activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
		// The file stays open. When readLine finds no more lines it returns null, and the loop
		// sleeps 300 ms and reads again, so appended lines are picked up and only quit ends the
		// test.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("play")), StandardCharsets.UTF_8))) {
			while (true) {
				String line = in.readLine();
				if (line == null) {
					Thread.sleep(300);
					continue;
				}
				// After trim and splitting on whitespace, a blank line leaves an empty first word
				// and is skipped, as are lines starting with #.
				String[] w = line.trim().split("\\s+");
				if (w[0].isEmpty() || w[0].startsWith("#"))
					continue;
				System.out.println("> " + line.trim());
				if (w[0].equals("quit"))
					return;
				else if (w[0].equals("wait"))
					Idle(Double.parseDouble(w[1]));
				else if (w[0].equals("touch")) {
					Touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					Touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				} else if (w[0].equals("back")) {
					m_Activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					m_Activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					Idle(0);
				} else if (w[0].equals("dump"))
					Dump();
				else
					System.out.println("  unknown command");
				// Drains every start the command queued. It prints the data URI if there is one,
				// otherwise the short component name.
				for (Intent intent; (intent = shadowOf(m_Activity.getApplication()).getNextStartedActivity()) != null;)
					System.out.println("  opens " + (intent.getData() != null ? intent.getData() : intent.getComponent().flattenToShortString()));
				System.out.println("  scene " + SceneManager.GetInstance().GetSceneID() + (m_Activity.isFinishing() ? ", app closed" : ""));
			}
		}
	}

	void Idle(double seconds) {
		// Advances the main looper's clock. For example, "wait 1.5" runs 1500 ms of queued and
		// delayed work; fractions of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void Touch(int action, float x, float y) {
		View view = m_Activity.getWindow().getDecorView();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			// A dialog over the game takes the finger: a button under it is clicked on release.
			for (int which : BUTTONS) {
				Button button = dialog.getButton(which);
				// A button is clicked only on release and only inside its box. The press is taken
				// by the dialog either way and never reaches the game.
				if (action == MotionEvent.ACTION_UP && button != null && button.getVisibility() == View.VISIBLE && Box(button, view).contains((int) x, (int) y))
					button.performClick();
			}
			Idle(0);
			return;
		}
		long now = SystemClock.uptimeMillis();
		// Scales layout points to view pixels. On a 960 × 1600 view, point 240,400 becomes pixel
		// 480,800.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0);
		m_Activity.dispatchTouchEvent(event);
		// The obtained event goes back to the pool once it has been dispatched.
		event.recycle();
		Idle(0);
	}

	void Dump() {
		View view = m_Activity.getWindow().getDecorView();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  dialog \"" + shadowOf(dialog).getTitle() + "\" \"" + shadowOf(dialog).getMessage() + "\"");
			for (int which : BUTTONS) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE) {
					Rect box = Box(button, view);
					System.out.printf("  [%s] %d,%d %dx%d%n", button.getText(), box.left, box.top, box.width(), box.height());
				}
			}
		}
		for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (node instanceof Popup_Base)
				System.out.println("  popup " + node.getClass().getSimpleName());
		Dump(CCDirector.sharedDirector().getRunningScene());
	}

	/** A dialog button's box on the screen, in layout points. */
	Rect Box(View button, View screen) {
		int[] at = new int[2];
		button.getLocationOnScreen(at);
		// Pixels to layout points, the inverse of Touch. On a 1080-wide screen sx is 480/1080, so
		// a button at pixel 540 prints at 240.
		float sx = 480f / screen.getWidth(), sy = 800f / screen.getHeight();
		return new Rect((int) (at[0] * sx), (int) (at[1] * sy), (int) ((at[0] + button.getWidth()) * sx), (int) ((at[1] + button.getHeight()) * sy));
	}

	void Dump(CCNode node) {
		// An invisible node hides its whole subtree, so its children are not walked.
		if (!node.getVisible())
			return;
		String what = node instanceof CCSprite ? ((CCSprite) node).getTexture().getPath()
				: node instanceof CCLabel ? "\"" + ((CCLabel) node).getString() + "\"" : null;
		if (what != null && !what.equals("\"\"")) {
			CGPoint p0 = node.convertToWorldSpace(0, 0);
			CGPoint p1 = node.convertToWorldSpace(node.getContentSize().width, node.getContentSize().height);
			// Skips nodes of zero or negative size. Cocos world y grows upward, so the top edge
			// printed is 800 - p1.y; a node spanning y 700 to 750 prints top 50.
			if (p1.x > p0.x && p1.y > p0.y)
				System.out.printf("  %s %d,%d %dx%d%s%n", what, Math.round(p0.x), Math.round(800 - p1.y),
						Math.round(p1.x - p0.x), Math.round(p1.y - p0.y), node.getOpacity() < 255 ? " alpha " + node.getOpacity() : "");
		}
		for (CCNode child : node.getChildren())
			Dump(child);
	}
}
