package com.vallenix.Framework;

import android.app.Activity;
import android.widget.Toast;

import org.cocos2d.nodes.CCDirector;

/**
 * A short Android toast, shown from the UI thread.
 */
public class ToastMessage {
	public static void Show(final String message) {
		final Activity activity = CCDirector.sharedDirector().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
