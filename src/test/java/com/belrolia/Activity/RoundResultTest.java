/*
 * Drives the real app through the main, stage and game scenes. In these tests scene 2 is the main
 * scene, 4 the stage scene and 3 the game scene. Rounds are not played out: end() sets a winner
 * and a score and calls Scene_게임.fn_게임종료 directly. The helpers are used in order: startAt seeds
 * the random source and sets saved progress, enterLevel taps through to a level, toUserTurn polls
 * until the user may touch, and end finishes the round. The tests then check money moved, records,
 * the result popups and their states, and giving up with the back key.
 */
package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Random;

import android.view.KeyEvent;

import com.belrolia.Assist.S;
import com.belrolia.Effect.EffectMoney;
import com.belrolia.Game.GameManager;
import com.belrolia.Popup.Popup_게임중지;
import com.belrolia.Popup.Popup_게임클리어;
import com.belrolia.Popup.Popup_리뷰;
import com.belrolia.Scene.Scene_게임;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.ads.InterstitialAds;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stage scene, the end of a round (money, records, progress, result popups) and giving up. */
@RunWith(RobolectricTestRunner.class)
public class RoundResultTest extends AppTestBase {

	@After
	public void restoreReview() {
		// A static flag outlives the test instance, so it is reset after every test to keep one
		// test's review state out of the next.
		AceHelper.m_bReview = false;
	}

	/** Starts with this latest level and its saved computer money, seeded, up to the main scene. */
	void startAt(int latest, long comMoney) throws Exception {
		start();
		set(U.class, S.U, "m_Random", new Random(1));
		S.G.m_i최종레벨 = latest;
		S.G.m_l최종컴머니 = comMoney;
		// Five seconds of app time lets startup reach the main scene before progress is used.
		idle(5000);
	}

	/** Main scene start, then the level's button on the stage scene. */
	void enterLevel(int level) throws Exception {
		tap(scene("m_sprite시작"));
		idle(1000);
		// The list holds ten level buttons, so the index wraps within a stage. For example, level
		// 11 gives index 0 and level 10 gives index 9.
		tap(levels().get((level - 1) % 10));
		idle(1000);
	}

	/** Into the latest level, up to the user's first turn. */
	void playLatest(int latest, long comMoney) throws Exception {
		startAt(latest, comMoney);
		enterLevel(latest);
		toUserTurn();
	}

	void toUserTurn() {
		// Polls for up to 60 × 500 ms = 30 s of app time, then asserts, so a stuck game fails
		// instead of looping forever.
		for (int i = 0; i < 60 && !(S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1 && !S.G.m_팝업매니저.IsPopup()); i++)
			idle(500);
		assertEquals(3, S.SceneManager.GetSceneID());
		assertTrue(S.G.m_b터치입력가능);
	}

	/** The round ends as GameMain ends it: touch off, the winner set, its score at scale 1. */
	void end(int winner, int score) {
		GameManager m = winner == 1 ? S.G.m_유저게임매니저 : S.G.m_컴게임매니저;
		m.m_iScore = score;
		// With all three multipliers at 1, the money moved is just score times the level's stake.
		m.m_lScale = m.m_lBasicScale = m.m_iScaleMilgi = 1;
		S.G.m_b터치입력가능 = false;
		S.G.m_i현재승리자 = winner;
		((Scene_게임) S.SceneManager.GetScene()).fn_게임종료();
	}

	<T extends CCNode> T scene(String field) throws Exception {
		return get(S.SceneManager.GetScene(), field);
	}

	List<CCSprite> levels() throws Exception {
		return get(S.SceneManager.GetScene(), "m_listLevel");
	}

	void back() {
		// Sends both key halves as a real press would, then lets the app handle them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
	}

	static String bubble() throws Exception {
		// Reads the first EffectMoney in the running scene, from the label that is the first child
		// of its m_spriteEffect. It gives null when no money effect is showing, which the tests
		// use to see that the bubble has gone.
		for (CCNode n : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (n instanceof EffectMoney)
				return ((CCLabel) AppTestBase.<CCSprite>get(n, "m_spriteEffect").getChildren().get(0)).getString();
		return null;
	}

	@Test
	public void stageSceneShowsLevelStatesAndStartsOnlyClearedOrCurrentLevels() throws Exception {
		startAt(3, 555);
		tap(scene("m_sprite시작"));
		idle(1000);
		assertEquals(4, S.SceneManager.GetSceneID());
		// With latest level 3, levels 1 and 2 are cleared, 3 is current and 4 is the next one,
		// still not reached.
		String[] images = { "btn0", "btn0", "btn1", "btn2" };	// cleared, cleared, current, new
		for (int l = 0; l < 4; l++)
			assertEquals("menu/stage1_" + images[l] + ".png", levels().get(l).getTexture().getPath());

		// Level 5 lies beyond the latest level, so tapping it leaves the stage scene in place.
		tap(levels().get(4));
		idle(1000);
		assertEquals(4, S.SceneManager.GetSceneID());
		back();
		idle(1000);
		assertEquals(2, S.SceneManager.GetSceneID());

		// A cleared level is played anew: its own stake and a full computer purse.
		enterLevel(1);
		assertEquals(3, S.SceneManager.GetSceneID());
		assertEquals(1, S.G.m_i유저레벨);
		assertEquals(10, S.G.m_i점당판돈);
		// The 555 saved for level 3 is not used here. Level 1 replays with 1000.
		assertEquals(1000, S.G.fn_Get컴머니());
		assertEquals(3, S.G.m_i최종레벨);
	}

	@Test
	public void giveUpAsksOnlyWhenTouchIsOnAndYesLeadsToTheStageScene() throws Exception {
		startAt(2, 555);
		enterLevel(2);
		// The current level goes on with the computer money saved for it.
		assertEquals(2, S.G.m_i유저레벨);
		assertEquals(555, S.G.fn_Get컴머니());
		back();
		// Touch is still off before the first user turn, so back opens no give-up popup.
		assertNull(popup(Popup_게임중지.class));

		toUserTurn();
		// Both counters are made nonzero so that giving up can be seen to clear them.
		S.G.m_i밀기횟수 = S.G.m_i나가리횟수 = 2;
		back();
		tap(this.<CCNode>get(popup(Popup_게임중지.class), "m_spriteNo"));
		idle(1000);
		assertNull(popup(Popup_게임중지.class));
		assertEquals(3, S.SceneManager.GetSceneID());
		back();
		tap(this.<CCNode>get(popup(Popup_게임중지.class), "m_spriteYes"));
		idle(1000);
		assertEquals(4, S.SceneManager.GetSceneID());
		assertEquals(0, S.G.m_i밀기횟수 + S.G.m_i나가리횟수);
		assertFalse(S.G.m_b게임진행중);
	}

	@Test
	public void aUserWinMovesMoneyKeepsRecordsAndAfterTheAdDealsTheNextRound() throws Exception {
		playLatest(1, 1000);
		// The ad is loaded before the round ends. After the 3.2 s wait it is no longer loaded, and
		// the next round is dealt.
		assertTrue(InterstitialAds.GetInstance().IsLoaded());
		// Level 1's stake is 10, so a score of 7 moves 70: the user goes from 1000 to 1070 and the
		// computer from 1000 to 930.
		end(1, 7);
		assertEquals(1070, S.G.fn_Get유저머니());
		assertEquals(930, S.G.fn_Get컴머니());
		assertEquals("+70냥", bubble());
		assertEquals(1, S.G.m_i게임수기록);
		assertEquals(1, S.G.m_i승리기록);
		assertEquals(1, S.G.m_i최다연승);
		assertTrue(S.G.m_b최다연승기록);
		assertEquals(70, S.G.m_l최고획득금액);
		assertTrue(S.G.m_b최고획득금액);
		assertEquals(7, S.G.m_l최고획득점수);
		assertEquals(930, S.G.m_l최종컴머니);

		idle(3200);
		assertNull(bubble());
		assertFalse(InterstitialAds.GetInstance().IsLoaded());
		assertTrue(S.G.m_b게임진행중);
		assertEquals(9, S.G.m_i현재승리자);
		// The user, number 1, won the last round and is now the one the game marks as 선.
		assertEquals(1, S.G.m_i현재게임선);
	}

	@Test
	public void recordsMarkOnlyNewBestsAndTheAdIsSkippedWhileAdsAreRemoved() throws Exception {
		playLatest(1, 1000);
		S.G.m_l최고획득금액 = 100;
		S.G.m_i최다연승 = 1;
		S.G.m_b광고제거 = true;
		S.G.m_l광고제거시간 = System.currentTimeMillis() + 3600000;
		// 10 × 10 = 100 only equals the best of 100, and a first win gives a streak of 1, equal to
		// the best. Neither counts as a new best, so the previous best stays 0.
		end(1, 10);
		assertFalse(S.G.m_b최고획득금액);
		assertFalse(S.G.m_b최다연승기록);
		assertEquals(0, S.G.m_l이전최고획득금액);
		idle(3200);
		// Ads are removed until an hour from now, so the ad is never shown and stays loaded.
		assertTrue(InterstitialAds.GetInstance().IsLoaded());
		assertTrue(S.G.m_b게임진행중);

		toUserTurn();
		// 11 × 10 = 110 beats 100, which moves into the previous-best field, and the second
		// straight win beats the streak of 1.
		end(1, 11);
		assertTrue(S.G.m_b최고획득금액);
		assertEquals(110, S.G.m_l최고획득금액);
		assertEquals(100, S.G.m_l이전최고획득금액);
		assertTrue(S.G.m_b최다연승기록);
		assertEquals(2, S.G.m_i최다연승);
	}

	@Test
	public void userBankruptcyResetsTheMoneyAndStartReplaysTheLevelWithAFullComputer() throws Exception {
		playLatest(2, 3000);
		// Leaves the user exactly 100 to lose.
		S.G.fn_Del유저머니(S.G.fn_Get유저머니() - 100);
		S.G.m_i현재연승 = 3;
		end(0, 7);
		// At level 2 the stake is 20, so 7 points show as -140, but the user had only 100, so the
		// money stops at 0.
		assertEquals("-140냥", bubble());
		assertEquals(0, S.G.fn_Get유저머니());
		assertEquals(1, S.G.m_i패배기록);
		assertEquals(0, S.G.m_i현재연승);
		assertEquals(1, S.G.m_i현재연패);
		assertEquals(4000, S.G.m_l최종컴머니);

		idle(3200);
		Popup_게임클리어 over = popup(Popup_게임클리어.class);
		// State 4 is the bankruptcy version of the result popup, shown once the user's money is
		// back at 1000.
		assertEquals(4, (int) get(over, "m_iState"));
		assertEquals(1000, S.G.fn_Get유저머니());
		tap(this.<CCNode>get(over, "m_sprite시작"));
		assertNull(popup(Popup_게임클리어.class));
		assertEquals(2, S.G.m_i유저레벨);
		// The replay starts with the same 4000 that was saved as the computer's money.
		assertEquals(4000, S.G.fn_Get컴머니());
		assertTrue(S.G.m_b게임진행중);
	}

	@Test
	public void computerBankruptcyClearsTheLevelOrStageAndLeadsOn() throws Exception {
		// The tenth level of stage 1: state 2, start goes to stage 2.
		playLatest(10, 50);
		// The computer holds only 50, less than this win moves, so the round ends its purse and
		// clears level 10.
		end(1, 7);
		assertEquals(11, S.G.m_i최종레벨);
		idle(3200);
		Popup_게임클리어 clear = popup(Popup_게임클리어.class);
		assertEquals(2, (int) get(clear, "m_iState"));
		tap(this.<CCNode>get(clear, "m_sprite시작"));
		assertNull(popup(Popup_게임클리어.class));
		assertEquals(2, S.G.m_i스테이지);
		assertEquals(1, S.G.m_i스테이지레벨);
		assertEquals(11, S.G.m_i유저레벨);

		// Level 1 of stage 2: state 1, start asks for a review, then level 2 begins.
		toUserTurn();
		// Brings the computer down to 50 again so that this win also clears the level.
		S.G.fn_Set컴머니(50);
		end(1, 7);
		idle(3200);
		clear = popup(Popup_게임클리어.class);
		assertEquals(1, (int) get(clear, "m_iState"));
		assertEquals("2", this.<CCLabel>get(clear, "m_labelNext").getString());
		tap(this.<CCNode>get(clear, "m_sprite시작"));
		tap(this.<CCNode>get(popup(Popup_리뷰.class), "m_spriteNo"));
		assertNull(popup(Popup_게임클리어.class));
		assertEquals(12, S.G.m_i유저레벨);
		assertEquals(2, S.G.m_i스테이지레벨);
		assertEquals(3, S.SceneManager.GetSceneID());
		assertTrue(S.G.m_b게임진행중);

		// The last level of stage 3: state 3, start opens the store, back leads to the main scene.
		toUserTurn();
		// Jumps straight to the last level of stage 3 instead of playing the levels in between.
		S.G.m_i유저레벨 = S.G.m_i최종레벨 = 30;
		S.G.m_i스테이지 = 3;
		S.G.m_i스테이지레벨 = 10;
		S.G.fn_Set컴머니(50);
		end(1, 7);
		idle(3200);
		clear = popup(Popup_게임클리어.class);
		assertEquals(3, (int) get(clear, "m_iState"));
		tap(this.<CCNode>get(clear, "m_sprite시작"));
		// Start on the final clear hands off to a store intent and leaves the popup open.
		assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
		assertNotNull(popup(Popup_게임클리어.class));
		back();
		idle(1000);
		assertEquals(2, S.SceneManager.GetSceneID());
	}
}
