/*
 * Tests the cross-promotion shown on the main scene, with the local hour set through setHour
 * before start. At hour 5 the app's own Popup_크로스 opens with the index of the first promoted
 * package not installed, and no dialog appears. At the default hour 15 no cross popup opens, and
 * the LiveOps dialog's positive button starts either a store page or the installed package's
 * launcher activity. Deep links without a package start nothing.
 */
package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.belrolia.Assist.S;
import com.belrolia.Popup.Popup_크로스;
import com.belrolia.Scene.Scene_메인;
import com.vallenix.igaworks.LiveOps;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest extends AppTestBase {
	// The campaign of popupspace_cross_one (res/values/ints.xml cross_space = 1) in assets/liveops/campaigns.json
	static final String CAMPAIGN_PACKAGE = "com.example.publisher1.gostop_time";

	/**
	 * Started activities are read through this application's shadow.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void beforeTenTheCrossPopupShowsTheFirstMissingPackage() throws Exception {
		// The hour must be set before start, since the main scene decides on the cross popup as it
		// starts.
		setHour(5);
		startToMain();
		Popup_크로스 cross = popup(Popup_크로스.class);
		assertNotNull(cross);
		// With nothing installed the index is 1. Installing com.buzzpowder.gostop_time and
		// restarting the scene's actions moves it to index 2.
		assertEquals(1, (int) get(cross, "m_iIndex"));
		// Before ten, no LiveOps dialog has been shown at all.
		assertNull(ShadowDialog.getLatestDialog());
		tap(this.<CCNode>get(cross, "m_sprite닫기"));
		assertNull(popup(Popup_크로스.class));

		install("com.buzzpowder.gostop_time");
		((Scene_메인) S.SceneManager.GetScene()).fn_액션시작();
		assertEquals(2, (int) get(popup(Popup_크로스.class), "m_iIndex"));
	}

	@Test
	public void fromTenTheLiveOpsPopupLinksToTheStoreOrTheInstalledApp() {
		startToMain();
		assertNull(popup(Popup_크로스.class));
		clickLatestPopup();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + CAMPAIGN_PACKAGE, store.getDataString());

		// A MAIN/LAUNCHER filter on this activity lets the package manager resolve a launch intent
		// for the installed package. Without it, the click could not start this component.
		ComponentName main = new ComponentName(CAMPAIGN_PACKAGE, CAMPAIGN_PACKAGE + ".Main");
		ShadowPackageManager pm = install(CAMPAIGN_PACKAGE);
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
		LiveOps.GetInstance().ShowNotiPopup("popupspace_cross_one");
		clickLatestPopup();
		assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void aDeepLinkWithoutAPackageOpensNothing() {
		startToMain();
		// Three inputs: JSON with only a url, a plain word and broken JSON. Each must start no
		// activity and throw nothing.
		for (String deepLink : new String[] { "{\"url\":\"https://example.com\"}", "event", "{" })
			LiveOps.GetInstance().RunDeepLinkData(deepLink);
		// Runs any work the deep links posted before the check.
		idle(0);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	void clickLatestPopup() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work posted by the click before the caller reads the started intent.
		idle(0);
	}

	ShadowPackageManager install(String name) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.installPackage(info);
		return pm;
	}
}
