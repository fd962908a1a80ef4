/*
 * Tests the main scene's stage buttons, popup touch matching, the settings popup and the saved
 * settings across a restart, and the ad-removal countdown. Static sound flags and media shadows
 * outlive each activity, so they are restored after every test.
 */
package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Popup.Popup_게임종료;
import com.belrolia.Popup.Popup_등급분류;
import com.belrolia.Popup.Popup_설정;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest extends AppTestBase {

	@After
	public void restoreSettings() {
		// These flags and the BGM are static, so a test that turns them off would otherwise affect
		// the next test.
		AceHelper.m_bSound = AceHelper.m_bBGM = true;
		Sound.StopBgm();
		ShadowMediaPlayer.resetStaticState();
	}

	CCNode scene(String field) throws Exception {
		return get(S.SceneManager.GetScene(), field);
	}

	@Test
	public void mainButtonsTurnTheStagesAndStartOpensTheStageScene() throws Exception {
		startToMain();
		// A second press while the houses slide is ignored.
		tap(scene("m_sprite다음"));
		// The second tap comes while the first slide still runs and is ignored, so the label reads
		// STAGE 2, not STAGE 3.
		tap(scene("m_sprite다음"));
		idle(1000);
		assertEquals("STAGE 2", this.<CCLabel>get(S.SceneManager.GetScene(), "m_label스테이지").getString());

		// Stage 2 is not open yet, so start does nothing there; stage 4 sends the player to the store.
		tap(scene("m_sprite시작"));
		idle(1000);
		// Start on stage 2 leaves the main scene, ID 2, in place.
		assertEquals(2, SceneManager.GetInstance().GetSceneID());
		for (int i = 0; i < 2; i++) {
			tap(scene("m_sprite다음"));
			idle(1000);
		}
		tap(scene("m_sprite시작"));
		// Two more steps reach stage 4, where start opens a market link instead of a scene.
		assertEquals("market://details?id=com.belrolia.gostop_world",
				shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

		for (int i = 0; i < 3; i++) {
			tap(scene("m_sprite이전"));
			idle(1000);
		}
		// Three steps back from stage 4 reach STAGE 1, whose start opens scene 4.
		assertEquals("STAGE 1", this.<CCLabel>get(S.SceneManager.GetScene(), "m_label스테이지").getString());
		tap(scene("m_sprite시작"));
		idle(1000);
		assertEquals(4, SceneManager.GetInstance().GetSceneID());
	}

	@Test
	public void popupAnswersOnlyWhenPressAndReleaseMeetOnOneButton() throws Exception {
		startToMain();
		back();
		Popup_게임종료 exit = popup(Popup_게임종료.class);
		CCNode yes = get(exit, "m_spriteYes"), no = get(exit, "m_spriteNo");

		// A press on yes and a release on no answer nothing, so the popup stays. A full tap on no
		// then closes it without finishing the activity.
		touch(yes, MotionEvent.ACTION_DOWN);
		touch(no, MotionEvent.ACTION_UP);
		assertNotNull(popup(Popup_게임종료.class));

		tap(no);
		assertNull(popup(Popup_게임종료.class));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void settingsToggleMusicAndSoundAndARestartKeepsThem() throws Exception {
		// Every track is given a 100 ms length and no preparation delay, so the shadow player can
		// load the BGM.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		startToMain();
		tap(scene("m_sprite설정"));
		Popup_설정 settings = popup(Popup_설정.class);
		CCSprite bgm = get(settings, "m_sprite배경음"), sound = get(settings, "m_sprite효과음");
		// A fresh Sound still sees the BGM that is playing, so m_Bgm reflects state shared across
		// instances.
		assertNotNull(get(new Sound(), "m_Bgm"));

		// Each BGM tap flips m_bBGM, frees or rebuilds m_Bgm and swaps the button's texture.
		tap(bgm);
		assertFalse(AceHelper.m_bBGM);
		assertNull(get(new Sound(), "m_Bgm"));
		assertEquals("popup/set_btn1.png", bgm.getTexture().getPath());
		tap(bgm);
		assertTrue(AceHelper.m_bBGM);
		assertNotNull(get(new Sound(), "m_Bgm"));
		tap(sound);
		assertFalse(AceHelper.m_bSound);
		assertEquals("popup/set_btn3.png", sound.getTexture().getPath());

		// The privacy page opens in a browser; the rating information opens over the settings.
		tap(this.<CCNode>get(settings, "m_sprite개인정보"));
		Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://privacy.example/", page.getDataString());
		tap(this.<CCNode>get(settings, "m_sprite등급분류"));
		assertNotNull(popup(Popup_등급분류.class));

		// Leaving saves; a new start reads the file back, defaults for what it never held.
		S.G.m_i점당판돈 = 70;
		// Pause, stop and destroy run the save. Clearing G's instance and setting m_bSound back to
		// true mean the values below can only come from the file.
		controller.pause().stop().destroy();
		set(G.class, null, "m_instance", null);
		AceHelper.m_bSound = true;
		start();
		assertFalse(AceHelper.m_bSound);
		assertEquals(70, S.G.m_i점당판돈);
		// 4 is the value read when the file holds no game speed.
		assertEquals(4, AceHelper.m_iGameSpeed);
	}

	@Test
	public void adRemovalCountsDownOnTheMainSceneAndEndsWithAToast() throws Exception {
		startToMain();
		S.G.m_b광고제거 = true;
		// 65500 ms ahead, after 100 ms of idling about 65.4 s remain, shown as minutes and whole
		// seconds: "1:05".
		S.G.m_l광고제거시간 = System.currentTimeMillis() + 65500;
		idle(100);
		assertEquals("1:05", this.<CCLabel>get(S.SceneManager.GetScene(), "m_label시간").getString());
		assertTrue(scene("m_sprite타임박스").getVisible());

		// A time already past makes the next update clear m_b광고제거, hide the box and show the
		// toast.
		S.G.m_l광고제거시간 = System.currentTimeMillis() - 1;
		idle(100);
		assertFalse(S.G.m_b광고제거);
		assertFalse(scene("m_sprite타임박스").getVisible());
		assertEquals("광고 제거가 해제됐습니다.", ShadowToast.getTextOfLatestToast());
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The 100 ms idle lets the popup opened by the key appear before the caller looks for it.
		idle(100);
	}
}
