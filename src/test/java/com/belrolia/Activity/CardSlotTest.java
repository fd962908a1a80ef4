/*
 * Builds a list of shuffle draws that deals chosen hands and floor cards. It then replaces S.U
 * with a random source that replays those draws, starts the game scene at stage 1 and inspects the
 * CardSlotManager's slots. The tests cover the ten-ten-eight deal and bonus cards going to the
 * leader, chongtong from the hand and from the floor, the chongtong banner when the computer
 * leads, and the pee, gwang and bak counts of captured cards.
 */
package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

import android.view.MotionEvent;

import com.belrolia.Assist.S;
import com.belrolia.Effect.EffectChongtong;
import com.belrolia.Game.Card;
import com.belrolia.Game.CardSlot;
import com.belrolia.Game.CardSlotManager;
import com.belrolia.Game.ClosedSlot;
import com.belrolia.Game.GameManager;
import com.belrolia.Popup_Game.Popup_총통선택;
import com.belrolia.Scene.Scene_게임;
import com.vallenix.Assist.U;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deal, the floor's bonus cards, chongtong and the captured cards' counts, from a started game scene. */
@RunWith(RobolectricTestRunner.class)
public class CardSlotTest extends AppTestBase {
	/**
	 * Every fourth number from 1 and from 2; the floor arrays used with them avoid these numbers.
	 */
	static final int[] USER = { 1, 5, 9, 13, 17, 21, 25, 29, 33, 37 };
	static final int[] COM = { 2, 6, 10, 14, 18, 22, 26, 30, 34, 38 };

	final ArrayDeque<Integer> m_shuffle = new ArrayDeque<Integer>();
	CardSlotManager m;
	Scene_게임 scene;

	/** The shuffle's draws that deal the hands and the floor (five, five, four, twice), then the rest by number. */
	void stackDeck(int[] user, int[] com, int[] floor) {
		// Draw order holds 28 chosen numbers, then the remaining 22 numbers ascending. Hands and
		// floor must hold distinct numbers from 1 to 50, or an already placed card would be moved
		// again.
		ArrayList<Integer> order = new ArrayList<Integer>();
		for (int r = 0; r < 2; r++) {
			for (int i = 0; i < 5; i++)
				order.add(user[r * 5 + i]);
			for (int i = 0; i < 5; i++)
				order.add(com[r * 5 + i]);
			for (int i = 0; i < 4; i++)
				order.add(floor[r * 4 + i]);
		}
		for (int n = 1; n <= 50; n++)
			if (!order.contains(n))
				order.add(n);
		ArrayList<Integer> deck = new ArrayList<Integer>();
		for (int n = 1; n <= 50; n++)
			deck.add(n);
		m_shuffle.clear();
		// Replays a descending swap shuffle in reverse: for each i from 49 down to 1, it records
		// the index where the wanted card now sits and swaps it into slot i. For USER, at i = 49
		// card 1 sits at index 0, so 0 is recorded and card 1 ends in slot 49. The one card left
		// at index 0 needs no draw, so 49 draws cover 50 cards.
		for (int i = 49; i > 0; i--) {	// the pile's top is the deck's end
			int j = deck.indexOf(order.get(49 - i));
			m_shuffle.add(j);
			// Swap idiom: the inner set puts deck[j] into slot i and returns the old deck[i],
			// which the outer set puts into slot j. When j equals i, nothing changes.
			deck.set(j, deck.set(i, deck.get(j)));
		}
	}

	void startRound(int[] user, int[] com, int[] floor) {
		startRound(1, user, com, floor, 5000);
	}

	void startRound(int leader, int[] user, int[] com, int[] floor, long ms) {
		stackDeck(user, com, floor);
		startToMain();
		// The replacement is installed after startToMain, so random calls made while reaching the
		// main scene do not use the queue.
		S.U = new U() {
			@Override
			public int GetRandom(int min, int max) {
				// Only calls with min 0 take from the queue, and only until it is empty; every
				// other call, and every call after that, uses the normal random.
				return (min == 0 && !m_shuffle.isEmpty()) ? m_shuffle.poll() : super.GetRandom(min, max);
			}
		};
		S.G.fn_스테이지세팅(1, true);
		S.G.m_i현재게임선 = leader;
		S.SceneManager.CallScene(3);
		// The banner test passes 0 here so that it can poll for the effect itself.
		idle(ms);
		m = S.G.m_카드매니저;
		scene = (Scene_게임) S.SceneManager.GetScene();
	}

	static int[] nums(CardSlot slot) {
		int[] n = new int[slot.GetCardCount()];
		for (int i = 0; i < n.length; i++)
			n[i] = slot.GetCardReference(i).GetNum();
		return n;
	}

	@Test
	public void roundDealsTenTenEightAndFloorBonusGoesToLeader() {
		startRound(USER, COM, new int[] { 3, 7, 49, 11, 15, 50, 19, 23 });

		assertEquals(3, S.SceneManager.GetSceneID());
		assertTrue(Arrays.equals(USER, nums(m.m_UserClosedSlot)));
		assertTrue(Arrays.equals(COM, nums(m.m_ComClosedSlot)));
		for (int i = 0; i < 10; i++) {
			assertEquals(Card.GetFileName(USER[i]), m.m_UserClosedSlot.GetCardReference(i).getTexture().getPath());
			assertEquals(Card.BACK_FILE, m.m_ComClosedSlot.GetCardReference(i).getTexture().getPath());
		}
		// 49 and 50 went to the user (the leader); 4 and 8, the pile's next cards, joined months 1 and 2
		assertTrue(Arrays.equals(new int[] { 49, 50 }, nums(m.m_UserOpenedSlot)));
		// The two bonus cards alone make a count of 5.
		assertEquals(5, m.m_UserOpenedSlot.GetPeeCount());
		assertEquals(0, m.m_ComOpenedSlot.GetCardCount());
		assertEquals(8, m.m_BadakOpenedSlot.GetCardCount());
		assertNull(m.m_BadakOpenedSlot.SearchBonusCard());
		assertEquals(2, m.m_BadakOpenedSlot.GetSlotCards(m.m_BadakOpenedSlot.FindMonthSlot(1)).size());
		assertEquals(2, m.m_BadakOpenedSlot.GetSlotCards(m.m_BadakOpenedSlot.FindMonthSlot(2)).size());
		// 50 cards less 20 in hands, 8 on the floor and the 2 bonus cards taken leave 20 in the
		// pile.
		assertEquals(20, m.m_BadakClosedSlot.GetCardCount());
		assertFalse(S.G.m_b총통);
		assertEquals(1, S.G.m_i현재턴유저);

		// a press off the cards shows the mini view, the release the full hand again
		Card c = m.m_UserClosedSlot.GetCardReference(0);
		// Layout point 100,500 lies off the hand's cards. The press shrinks the hand to MINI_SCALE
		// and the release restores USER_SCALE.
		touch(MotionEvent.ACTION_DOWN, 100, 500);
		assertEquals(ClosedSlot.MINI_SCALE, c.getScale(), 0.001f);
		touch(MotionEvent.ACTION_UP, 100, 500);
		assertEquals(ClosedSlot.USER_SCALE, c.getScale(), 0.001f);
		assertEquals(0, m.m_UserClosedSlot.TouchCheck(c.getPosition().x, c.getPosition().y));
	}

	@Test
	public void handChongtongAsksAndFloorChongtongWinsForTheLeader() throws Exception {
		int[] user = { 1, 5, 9, 10, 11, 12, 25, 29, 33, 37 };
		int[] com = { 2, 6, 14, 18, 22, 26, 30, 34, 38, 41 };
		startRound(user, com, new int[] { 3, 7, 13, 15, 17, 19, 23, 27 });
		Popup_총통선택 popup = popup(Popup_총통선택.class);
		assertNotNull(popup);
		assertTrue(S.G.m_b총통);
		assertEquals(3, S.G.m_i총통카드번호);
		// m_spriteYes is tapped to pass. After 2 s the chongtong flag is cleared and the user
		// still has the turn.
		tap(this.<CCNode>get(popup, "m_spriteYes"));	// pass
		idle(2000);
		assertFalse(S.G.m_b총통);
		assertEquals(1, S.G.m_i현재턴유저);

		// The deck is restacked before fn_게임새로하기, since the new round deals from the same
		// replaying random source.
		stackDeck(USER, COM, new int[] { 45, 3, 46, 7, 47, 11, 48, 15 });
		scene.fn_게임새로하기();
		idle(3000);
		assertEquals(12, S.G.m_i총통카드번호);
		assertTrue(S.G.m_b유저승리);
		assertEquals(7, S.G.m_l게임결과점수);
	}

	@Test
	public void aUserChongtongAfterTheComputersLeadShowsTheUsersBanner() throws Exception {
		startRound(0, new int[] { 1, 5, 9, 10, 11, 12, 25, 29, 33, 37 }, new int[] { 2, 6, 14, 18, 22, 26, 30, 34, 38, 41 },
				new int[] { 3, 7, 13, 15, 17, 19, 23, 27 }, 0);
		EffectChongtong banner = null;
		// Up to 100 polls of 50 ms, 5 s in all. If no banner appears, the get below fails on null.
		for (int i = 0; i < 100 && banner == null; i++) {
			idle(50);
			for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren())
				if (node instanceof EffectChongtong)
					banner = (EffectChongtong) node;
		}
		assertEquals("effect/chongtong.png", this.<CCSprite>get(banner, "m_spriteEffect").getTexture().getPath());
	}

	@Test
	public void capturedPeeAndGwangCountForTheBaks() {
		startRound(USER, COM, new int[] { 3, 7, 11, 15, 19, 23, 27, 31 });
		Card gukjin = new Card(33);
		for (Card c : new Card[] { new Card(1), new Card(9), new Card(45), new Card(42), new Card(48), new Card(49),
				new Card(50), gukjin, new Card(35) })
			m.m_UserOpenedSlot.AddCard(c);
		m.m_ComOpenedSlot.AddCard(new Card(36));
		GameManager user = S.G.m_유저게임매니저;

		assertEquals(10, m.m_UserOpenedSlot.GetPeeCount());	// 2+2+2+3+1; 33 is an animal
		scene.m_GameMain.CheckUserBak();
		assertTrue(user.m_bPeeBak);
		assertTrue(user.m_bGwangBak);

		Card pee = m.m_UserOpenedSlot.GetStealPee();
		assertEquals(35, pee.GetNum());
		m.m_ComOpenedSlot.AddCard(pee);
		// After 35 moves to the computer, the user keeps 8 of 9 cards and the computer holds 36
		// and 35, which clears the pee bak.
		assertEquals(8, m.m_UserOpenedSlot.GetCardCount());
		assertEquals(2, m.m_ComOpenedSlot.GetCardCount());
		scene.m_GameMain.CheckUserBak();
		assertFalse(user.m_bPeeBak);

		gukjin.m_b쌍피 = true;	// 국진 as 쌍피
		// With m_b쌍피 set, 33 now counts toward pee, and GetStealPee picks 42 instead.
		assertEquals(11, m.m_UserOpenedSlot.GetPeeCount());
		assertEquals(42, m.m_UserOpenedSlot.GetStealPee().GetNum());
		m.m_ComOpenedSlot.AddCard(new Card(1));
		scene.m_GameMain.CheckUserBak();
		assertTrue(user.m_bPeeBak);
		assertFalse(user.m_bGwangBak);
	}
}
