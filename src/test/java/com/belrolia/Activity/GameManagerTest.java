package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.function.BooleanSupplier;

import com.belrolia.Assist.S;
import com.belrolia.Game.Card;
import com.belrolia.Game.CardSlot;
import com.belrolia.Game.CardSlotManager;
import com.belrolia.Game.GameManager;
import com.belrolia.Popup_Game.Popup_고스톱선택;
import com.belrolia.Popup_Game.Popup_국진선택;
import com.belrolia.Popup_Game.Popup_패선택;
import com.belrolia.Popup_Game.Popup_흔들기선택;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.PopupManager;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turns played through the real game scene on arranged slots: events, captures, 피, score and the computer. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest extends AppTestBase {
	CardSlotManager m;
	GameManager user, com;
	final HashSet<String> seen = new HashSet<String>();	// effects shown so far

	/** A seeded deal in a level 1 round, up to the user's first turn. */
	void startRound(long seed) {
		startToMain();
		AceHelper.m_iGameSpeed = 4;
		final Random r = new Random(seed);
		S.U = new U() {
			@Override
			public int GetRandom(int min, int max) {
				return min + r.nextInt(max - min + 1);
			}
		};
		S.G.fn_스테이지세팅(1, true);
		S.SceneManager.CallScene(3);
		until(() -> S.SceneManager.GetSceneID() == 3 && S.G.m_b게임진행중
				&& (S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1 || popupOpen()));
		m = S.G.m_카드매니저;
		user = S.G.m_유저게임매니저;
		com = S.G.m_컴게임매니저;
	}

	/** New slots for the user's turn: hands, floor, pile (its top last) and captures. */
	void lay(int[] userHand, int[] comHand, int[] floor, int[] pile, int[] userCaps, int[] comCaps) {
		m.Init();
		user.Init();
		com.Init();
		add(m.m_UserClosedSlot, userHand);
		add(m.m_ComClosedSlot, comHand);
		add(m.m_BadakOpenedSlot, floor);
		add(m.m_BadakClosedSlot, pile);
		add(m.m_UserOpenedSlot, userCaps);
		add(m.m_ComOpenedSlot, comCaps);
		S.G.m_i컴AI난이도 = 0;
	}

	static void add(CardSlot slot, int... nums) {
		for (int n : nums)
			slot.AddCard(new Card(n));
	}

	static Card find(CardSlot slot, int num) {
		for (int i = 0; i < slot.GetCardCount(); i++)
			if (slot.GetCardReference(i).GetNum() == num)
				return slot.GetCardReference(i);
		return null;
	}

	static boolean has(CardSlot slot, int... nums) {
		for (int n : nums)
			if (find(slot, n) == null)
				return false;
		return true;
	}

	static boolean popupOpen() {
		return PopupManager.GetCurrent().IsPopup();
	}

	void step() {
		idle(20);
		for (CCNode n : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (n instanceof Effect_Base)
				seen.add(n.getClass().getSimpleName());
	}

	void until(BooleanSupplier done) {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++)
			step();
		assertTrue(done.getAsBoolean());
	}

	/** The user touches the hand card numbered num; back once the turn has passed (or a popup asks). */
	void play(int num) {
		tap(find(m.m_UserClosedSlot, num));
		assertFalse(S.G.m_b터치입력가능);
		until(() -> S.G.m_i현재턴유저 == 0 || popupOpen());
	}

	void answer(Class<? extends Popup_Base> c, String button) throws Exception {
		Popup_Base p = popup(c);
		assertNotNull(c.getSimpleName(), p);
		tap(this.<CCNode>get(p, button));
		until(() -> S.G.m_i현재턴유저 == 0 || popupOpen());
	}

	void computerPlays() {
		until(() -> S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능);
	}

	@Test
	public void bbukStaysItsStackGoesToTheFourthCardAndJabbukStealsTwo() {
		startRound(1);
		lay(new int[] { 13, 1, 2, 5 }, new int[] { 16, 26, 27 }, new int[] { 15, 3, 37 },
				new int[] { 31, 32, 41, 4, 47, 14 }, new int[] { 35 }, new int[] { 42 });

		play(13);	// 14 flipped: 뻑 on the first turn
		assertEquals(1, user.m_iBBuk);
		assertEquals(3, m.m_BadakOpenedSlot.GetSlotCards(m.m_BadakOpenedSlot.FindMonthSlot(4)).size());
		assertEquals(1, m.m_UserOpenedSlot.GetCardCount());
		assertTrue(seen.contains("EffectBbukBig"));

		computerPlays();	// 16 takes the user's bbuk stack and one 피
		assertTrue(has(m.m_ComOpenedSlot, 13, 14, 15, 16, 35, 42));
		assertEquals(0, m.m_UserOpenedSlot.GetCardCount());

		play(1);	// 4 flipped: a second bbuk
		assertEquals(2, user.m_iBBuk);
		computerPlays();
		seen.clear();
		play(2);	// the user's own stack: 자뻑, two plain 피 while the 쌍피 stays
		assertTrue(seen.contains("EffectJabbuk"));
		assertTrue(has(m.m_UserOpenedSlot, 1, 2, 3, 4));
		assertEquals(4, m.m_UserOpenedSlot.GetPeeCount());
		assertEquals(6, m.m_UserOpenedSlot.GetCardCount());
		assertTrue(has(m.m_ComOpenedSlot, 42));
		assertEquals(3, m.m_ComOpenedSlot.GetPeeCount());
		assertEquals(-1, m.m_BadakOpenedSlot.FindMonthSlot(1));
	}

	@Test
	public void ddadakThenSsakslThenJjokEachStealAPee() {
		startRound(1);
		lay(new int[] { 6, 17, 41, 43 }, new int[] { 25, 27, 29 }, new int[] { 5, 7 },
				new int[] { 31, 18, 46, 8 }, new int[] {}, new int[] { 36, 39, 40 });

		play(6);	// 8 flipped onto 5, 7, 6: 따닥 on the first turn, and the floor is empty: 싹쓸
		assertTrue(seen.contains("Effect_따닥스페셜"));
		assertTrue(seen.contains("EffectSsakss"));
		assertTrue(has(m.m_UserOpenedSlot, 5, 6, 7, 8));
		assertEquals(6, m.m_UserOpenedSlot.GetCardCount());
		assertEquals(0, m.m_BadakOpenedSlot.GetCardCount());

		computerPlays();	// 25 and 46 land on the empty floor
		seen.clear();
		play(17);	// 17 on an empty spot, 18 flipped onto it: 쪽
		assertTrue(seen.contains("EffectJjok"));
		assertFalse(seen.contains("EffectSsakss"));
		assertTrue(has(m.m_UserOpenedSlot, 17, 18, 36, 39, 40));
		assertEquals(0, m.m_ComOpenedSlot.GetCardCount());
		assertEquals(2, m.m_BadakOpenedSlot.GetCardCount());
	}

	@Test
	public void bombShakeTwoCardChoiceGukjinAndDummyCard() throws Exception {
		startRound(1);
		lay(new int[] { 9, 10, 11, 21, 22, 23, 34, 44 }, new int[] { 25, 26, 27, 43 }, new int[] { 12, 33, 35 },
				new int[] { 3, 16, 19, 15, 32, 40, 31, 46 }, new int[] {}, new int[] { 36, 39 });

		play(9);	// three Marches in hand, the fourth on the floor: 폭탄
		assertEquals(1, user.m_iBomb);
		assertTrue(seen.contains("EffectFirstBomb"));
		assertTrue(has(m.m_UserOpenedSlot, 9, 10, 11, 12, 36));
		assertEquals(7, m.m_UserClosedSlot.GetCardCount());
		assertTrue(find(m.m_UserClosedSlot, 0).IsDummy());

		computerPlays();
		play(21);	// three Junes, none on the floor: asked to shake
		answer(Popup_흔들기선택.class, "m_spriteYes");
		assertEquals(1, user.m_iShake);
		assertEquals(4, user.m_lBasicScale);

		computerPlays();
		play(34);	// 33 and 35 on the floor differ in kind: the user picks the first, then counts 국진 as 쌍피
		answer(Popup_패선택.class, "m_spriteYes");
		answer(Popup_국진선택.class, "m_spriteYes");
		assertTrue(has(m.m_UserOpenedSlot, 33, 34));
		assertTrue(has(m.m_BadakOpenedSlot, 35));
		assertTrue(find(m.m_UserOpenedSlot, 33).m_b쌍피);
		assertEquals(5, m.m_UserOpenedSlot.GetPeeCount());	// 11, 12, 36 and 33

		computerPlays();
		int hand = m.m_UserClosedSlot.GetCardCount();
		play(0);	// a dummy card only flips: 16 takes 15
		assertEquals(hand - 1, m.m_UserClosedSlot.GetCardCount());
		assertTrue(has(m.m_UserOpenedSlot, 15, 16));
	}

	int score(int... caps) {
		m.m_UserOpenedSlot.Clear();
		add(m.m_UserOpenedSlot, caps);
		user.CalcScale();
		return user.m_iScore;
	}

	@Test
	public void scoreTableGoBonusMultipliersAndSetEffects() {
		startRound(1);
		assertEquals(3, score(1, 9, 29));
		assertEquals(2, score(1, 9, 45));
		assertEquals(4, score(1, 9, 29, 45));
		assertEquals(15, score(1, 9, 29, 41, 45));
		assertEquals(5, score(5, 13, 30));
		assertEquals(1, score(17, 21, 25, 37, 46));
		assertEquals(3, score(2, 6, 10));
		assertEquals(3, score(22, 34, 38));
		assertEquals(3, score(14, 18, 26));
		assertEquals(1, score(2, 14, 18, 22, 47));
		assertEquals(0, score(3, 4, 7, 8, 11, 12, 15, 16, 19));
		assertEquals(1, score(3, 4, 7, 8, 11, 12, 15, 16, 19, 20));
		assertEquals(1, score(42, 48, 49, 50, 3));
		assertEquals(1, user.m_lScale);

		assertEquals(3, score(5, 13, 17, 21, 25, 37, 46));	// seven 열끗: 멍따 doubles
		assertTrue(user.m_bMguri);
		assertEquals(2, user.m_lBasicScale);

		int[] go = { 1, 9, 29 };
		user.m_iGo = 1;
		assertEquals(4, score(go));
		user.m_iGo = 2;
		assertEquals(5, score(go));
		user.m_iGo = 3;
		assertEquals(5, score(go));
		assertEquals(2, user.m_lBasicScale);
		user.m_iGo = 4;
		user.m_bPeeBak = true;
		S.G.m_i나가리횟수 = 2;
		assertEquals(5, score(go));
		assertEquals(8, user.m_lBasicScale);
		assertEquals(4, user.m_iScaleMilgi);
		assertEquals(32, user.m_lScale);
		S.G.m_i나가리횟수 = 0;

		// a turn that takes the third 광 and the second 홍단 ribbon; then the computer takes the third ribbon
		lay(new int[] { 30, 44 }, new int[] { 10, 46 }, new int[] { 29, 6, 11 },
				new int[] { 19, 47, 7 }, new int[] { 1, 9, 2 }, new int[] {});
		play(30);
		assertEquals(3, user.m_iScore);
		assertTrue(seen.contains("Effect_광"));
		assertTrue(seen.contains("Effect_비상"));
		assertTrue(m.m_sprite유저_홍비상.getVisible());
		computerPlays();
		assertTrue(has(m.m_ComOpenedSlot, 10, 11));
		assertFalse(m.m_sprite유저_홍비상.getVisible());
	}

	@Test
	public void computerChoosesByItsLevel() {
		startRound(1);
		int[][] taken = { { 3, 4 }, { 12, 9 }, { 21, 22 } };
		for (int level = 0; level <= 2; level++) {
			// 3 takes a 피, 12 takes a 광, 21 takes the 청단 ribbon the user needs
			lay(new int[] { 41, 5, 17 }, new int[] { 3, 12, 21, 46 }, new int[] { 4, 9, 22 },
					new int[] { 19, 47, 31 }, new int[] { 34, 38 }, new int[] {});
			S.G.m_i컴AI난이도 = level;
			play(41);
			computerPlays();
			assertEquals("level " + level, 2, m.m_ComOpenedSlot.GetCardCount());
			assertTrue("level " + level, has(m.m_ComOpenedSlot, taken[level]));
		}
	}

	@Test
	public void aWholeRoundPlaysFromTheDealToItsEnd() throws Exception {
		startRound(7);
		int games = S.G.m_i게임수기록, nagari = S.G.m_i나가리횟수;
		for (int i = 0; i < 5000 && S.G.m_b게임진행중; i++) {
			Popup_Base p = popup(Popup_Base.class);
			if (p != null)
				tap(this.<CCNode>get(p, p instanceof Popup_고스톱선택 ? "m_spriteNo" : "m_spriteYes"));
			else if (S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1)
				tap(m.m_UserClosedSlot.GetCardReference(0));
			step();
		}
		assertFalse(S.G.m_b게임진행중);
		assertTrue(user.m_iTurnCount > 0);
		assertTrue(S.G.m_i게임수기록 == games + 1 || S.G.m_i나가리횟수 == nagari + 1);
	}
}
