/*
 * Robolectric tests that start the app activity through AppTestBase and drive it by looper time,
 * back-key events and taps on node centres. They check scene IDs over time, the preference file
 * written on exit, the rewarded-video ad removal, the leaderboard score after a won round and the
 * interstitial's skip while ads are removed.
 */
package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import com.belrolia.Assist.S;
import com.belrolia.Game.GameManager;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Popup.Popup_게임종료;
import com.belrolia.Popup.Popup_광고제거;
import com.belrolia.Scene.Scene_게임;
import com.vallenix.ads.InterstitialAds;
import com.vallenix.games.LeaderBoard;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest extends AppTestBase {

	@Test
	public void startShowsLogoThenMainAndBackYesSavesAndCloses() throws Exception {
		// Scene 1 is still showing at 1000 ms and scene 2 has replaced it by 5000 ms, the time
		// startToMain also waits.
		start();
		idle(1000);
		assertEquals(1, SceneManager.GetInstance().GetSceneID());
		idle(4000);
		assertEquals(2, SceneManager.GetInstance().GetSceneID());

		// A value is set just before exit so that the file read below can only hold "37" if
		// exiting wrote it.
		S.G.m_i게임수기록 = 37;
		// The back key is sent as a down and up pair, the same as AppTestBase's other key helpers
		// send it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(1000);
		Popup_게임종료 exit = popup(Popup_게임종료.class);
		assertNotNull(exit);
		assertFalse(activity.isFinishing());
		tap(this.<CCNode>get(exit, "m_spriteYes"));

		assertTrue(activity.isFinishing());
		Properties saved = new Properties();
		// The file is read as UTF-8 Properties, the format TextPref_UTF8 writes, so the non-Latin
		// key matches as stored.
		try (Reader in = new InputStreamReader(new FileInputStream(new File(activity.getFilesDir(), "set.pref")), StandardCharsets.UTF_8)) {
			saved.load(in);
		}
		assertEquals("37", saved.getProperty("m_i게임수기록"));
	}

	@Test
	public void pauseFreezesTheSceneAndResumeGoesOn() {
		start();
		idle(1000);
		// Paused at 1000 ms, the app idles 6000 ms, past the 5000 ms switch, and still shows scene
		// 1. After resuming, 4000 more ms reach scene 2, so paused time does not count toward the
		// logo's timing.
		controller.pause();
		idle(6000);
		assertEquals(1, SceneManager.GetInstance().GetSceneID());
		controller.resume();
		idle(4000);
		assertEquals(2, SceneManager.GetInstance().GetSceneID());
	}

	@Test
	public void rewardedVideoRemovesAdsForFiveMinutesOnlyWithNetwork() throws Exception {
		startToMain();
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		// A null active network means no connection. The first tap of m_sprite네 then sets nothing,
		// shows the toast asserted below and leaves the offer open.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(this.<CCNode>get(S.SceneManager.GetScene(), "m_sprite광고"));
		idle(1000);
		Popup_광고제거 offer = popup(Popup_광고제거.class);
		assertNotNull(offer);

		tap(this.<CCNode>get(offer, "m_sprite네"));
		assertFalse(S.G.m_b광고제거);
		assertEquals("네트워크 연결을 확인하세요.", ShadowToast.getTextOfLatestToast());
		assertNotNull(popup(Popup_광고제거.class));

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		long before = System.currentTimeMillis();
		tap(this.<CCNode>get(offer, "m_sprite네"));
		assertTrue(S.G.m_b광고제거);
		// The end time must lie 300000 ms (five minutes) after a moment between before and the
		// check. For example, with before = 1000, the value must be at least 301000.
		assertTrue(S.G.m_l광고제거시간 >= before + 300000 && S.G.m_l광고제거시간 <= System.currentTimeMillis() + 300000);
		assertNull(popup(Popup_광고제거.class));
	}

	@Test
	public void aWonRoundPutsTheUsersMoneyOnTheLeaderboardThatTheRankButtonShows() throws Exception {
		startToMain();
		S.G.fn_스테이지세팅(1, true);
		S.SceneManager.CallScene(3);
		idle(1000);
		Scene_게임 game = (Scene_게임) S.SceneManager.GetScene();
		long before = S.G.fn_Get유저머니();
		GameManager user = S.G.m_유저게임매니저;
		S.G.m_i현재승리자 = 1;
		user.m_iScore = 7;
		// Unit scales and a score of 7 leave the win's payout to depend on nothing else in this
		// test.
		user.m_lScale = user.m_lBasicScale = user.m_iScaleMilgi = 1;
		game.fn_게임종료();

		assertTrue(S.G.fn_Get유저머니() > before);
		assertEquals(S.G.fn_Get유저머니(), LeaderBoard.GetInstance().GetScore(1));

		S.SceneManager.CallScene(2);
		idle(2000);
		tap(this.<CCNode>get(S.SceneManager.GetScene(), "m_sprite랭킹"));
		String shown = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
		// %,d groups digits with the default locale's separator, for example 1234567 as
		// "1,234,567" in an English locale.
		assertTrue(shown.contains(String.format("%,d", S.G.fn_Get유저머니())));
	}

	@Test
	public void noInterstitialWhileAdsAreRemoved() {
		startToMain();
		// A one-element array lets the lambdas count their calls.
		int[] closed = { 0 };
		activity.fn_전면광고로드체크();
		S.G.m_b광고제거 = true;
		// With ads removed, the close listener runs at once and the loaded ad stays loaded. Once
		// removal is off, the next call also runs the listener once, and the ad is no longer
		// loaded afterwards.
		activity.fn_전면광고보기(() -> closed[0]++);
		assertEquals(1, closed[0]);
		assertTrue(InterstitialAds.GetInstance().IsLoaded());

		S.G.m_b광고제거 = false;
		activity.fn_전면광고보기(() -> closed[0]++);
		assertEquals(2, closed[0]);
		assertFalse(InterstitialAds.GetInstance().IsLoaded());
	}
}
