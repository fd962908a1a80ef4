package com.vallenix.Assist;

import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.cocos2d.nodes.CCDirector;

/**
 * Small helpers: random numbers, number and time formatting, the device's clock and packages,
 * and the browser.
 */
public class U {
	private final Random m_Random = new Random();

	/** A random number from min to max, both included. */
	public int GetRandom(int min, int max) {
		return min + m_Random.nextInt(max - min + 1);
	}

	/** The number with thousands separators, e.g. 10000 gives "10,000". Type 2 is the only form. */
	public String GetNumString(long value, int type) {
		return String.format("%,d", value);
	}

	/** Whole minutes of a span in milliseconds. */
	public int GetMinuteL(long time) {
		return (int) (time / 60000);
	}

	/** Seconds past the whole minute of a span in milliseconds. */
	public int GetSecondS(long time) {
		return (int) (time / 1000 % 60);
	}

	public int GetCurrentHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public String GetUUID() {
		return UUID.randomUUID().toString();
	}

	public boolean CheckInstallPackage(String packageName) {
		try {
			CCDirector.sharedDirector().getActivity().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void CallWebBrowser(String url) {
		Activity activity = CCDirector.sharedDirector().getActivity();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
