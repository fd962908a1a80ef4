/*
 * Runs one player's turns in a round. A chosen card is routed to a bonus capture, a dummy flip, a
 * bomb, a shake or a plain play; then the pile's top card is flipped, and fn_판정 builds a list of
 * Step objects that fn_단계실행 runs one at a time through completion callbacks, ending in
 * GameMain.GameTurnEnd. The per-turn fields are written while cards move and read later by fn_판정,
 * so each one must be set before the animation that ends in judging. The card slots, the other
 * player's manager, the AI level and the 나가리 count all come from the shared S.G state.
 */
package com.belrolia.Game;

import java.util.ArrayList;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Effect.EffectBbukBig;
import com.belrolia.Effect.EffectBomb;
import com.belrolia.Effect.EffectDan;
import com.belrolia.Effect.EffectFirstBomb;
import com.belrolia.Effect.EffectFirstJjok;
import com.belrolia.Effect.EffectJabbuk;
import com.belrolia.Effect.EffectJjok;
import com.belrolia.Effect.EffectSsakss;
import com.belrolia.Effect.Effect_고도리;
import com.belrolia.Effect.Effect_광;
import com.belrolia.Effect.Effect_딜레이;
import com.belrolia.Effect.Effect_따닥;
import com.belrolia.Effect.Effect_따닥스페셜;
import com.belrolia.Effect.Effect_밀기;
import com.belrolia.Effect.Effect_비상;
import com.belrolia.Effect.Effect_뻑;
import com.belrolia.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.belrolia.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.belrolia.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.belrolia.Manager.Manager_게임속도;
import com.belrolia.Manager.SoundPlayManager;
import com.belrolia.Popup_Game.Popup_국진선택;
import com.belrolia.Popup_Game.Popup_패선택;
import com.belrolia.Popup_Game.Popup_흔들기선택;
import com.belrolia.Scene.Scene_게임;

import org.cocos2d.nodes.CCSprite;

/**
 * One player's side of a round (1 user, 0 computer): its turns and their events, its score and
 * multipliers. GameMain starts each turn with UserTurnStart; every turn ends in GameTurnEnd.
 */
public class GameManager
{
	// 세트 (비상 타입 1 홍단, 2 청단, 3 초단, 4 고도리; 단 타입은 1-3)
	static final int[][] SET = { {}, { 2, 6, 10 }, { 22, 34, 38 }, { 14, 18, 26 }, { 5, 13, 30 } };

	// 레퍼런스
	G gameState = S.G;

	/**
	 * Used here only to reach m_GameMain when a turn ends; SetScene replaces it.
	 */
	Scene_게임 m_Scene;
	int m_iUser;		// 1 유저, 0 컴퓨터

	// 점수, 배수 (GameMain, 씬, 백그라운드, 팝업이 읽는다)
	public int m_iScore;
	public int m_iGoalScore;
	public int m_iGo;
	public int m_iBBuk;
	public int m_iShake;
	public int m_iBomb;
	public int m_iTurnCount;
	/**
	 * Final multiplier: m_lBasicScale times m_iScaleMilgi, rebuilt by each CalcScale.
	 */
	public long m_lScale;
	public long m_lBasicScale;
	public int m_iScaleMilgi;
	public boolean m_bGwangBak;
	public boolean m_bPeeBak;
	public boolean m_bGoBak;
	public boolean m_bMguri;
	public boolean m_bChongTongPass;

	// 판마다
	boolean[] m_b뻑월;			// 이 플레이어가 뻑을 싼 월
	boolean[] m_b흔들기월;		// 흔들기를 물어본 월
	boolean[] m_b세트표시;		// 완성 이펙트를 보인 세트
	boolean[] m_b비상표시;		// 비상을 보인 세트
	int m_i광표시;				// 이펙트를 보인 광 수

	// 턴마다
	Card m_cardPlay;			// 바닥에 낸 패 (폭탄, 더미패는 null)
	Card m_cardFlip;			// 뒤집어 바닥에 놓은 패
	int m_iPlaySlot, m_iFlipSlot;
	int m_iPlayMatch, m_iFlipMatch;	// 패가 놓이기 전 그 월의 바닥패 수
	/**
	 * Filled by fn_판정 and fn_먹기, and by the bomb before its flip. fn_획득 moves the cards in list
	 * order; the 싹쓸 and 국진 steps read the list afterwards.
	 */
	ArrayList<Card> m_listGet = new ArrayList<Card>();	// 이번 턴에 먹는 패
	/**
	 * Raised by 쪽, 따닥, 싹쓸, a bomb, 자뻑 (+2) and taking the other side's 뻑 (+1). fn_피뺏기 spends it
	 * one card at a time.
	 */
	int m_iSteal;				// 뺏을 피 장수

	// 차례로 하는 일: 끝나면 next를 부른다
	abstract class Step
	{
		/**
		 * Run must call next exactly once. If it never does, the chain stops and GameTurnEnd is
		 * never reached.
		 */
		abstract void Run(Listener next);
	}

	/**
	 * user must be 1 or 0: MyHand, MyOpened and Other pick their side by testing for 1.
	 */
	public GameManager(Scene_게임 scene, int user)
	{
		m_Scene = scene;
		m_iUser = user;
	}

	public void SetScene(Scene_게임 scene)
	{
		m_Scene = scene;
	}

	// 새 판
	public void Init()
	{
		// Must run before the first turn of a round. The per-round arrays are only allocated here,
		// and fn_카드내기 and fn_먹기 index them.
		m_iScore = 0;
		m_iGoalScore = 7;
		m_iGo = 0;
		m_iBBuk = 0;
		m_iShake = 0;
		m_iBomb = 0;
		m_iTurnCount = 0;
		m_lScale = 1;
		m_lBasicScale = 1;
		m_iScaleMilgi = 1;
		m_bGwangBak = false;
		m_bPeeBak = false;
		m_bGoBak = false;
		m_bMguri = false;
		m_bChongTongPass = false;

		// Indexed by month 1-12; index 0 is unused.
		m_b뻑월 = new boolean[13];
		m_b흔들기월 = new boolean[13];
		// Indexed by set type 1-4, matching SET; index 0 is unused.
		m_b세트표시 = new boolean[5];
		m_b비상표시 = new boolean[5];
		m_i광표시 = 0;

		m_cardPlay = null;
		m_cardFlip = null;
		m_listGet.clear();
		m_iSteal = 0;

		// 밀기: 나가리 다음 판 (이 이펙트는 끝을 알리지 않는다)
		if (m_iUser == 1 && gameState.m_i나가리횟수 > 0)
			Effect.Start(new Effect_밀기(null));
	}

	// 점수와 배수 =====================================================================
	public void CalcScale()
	{
		// Only reads the 박 flags; it never sets them. Worked example: m_iGo 4, one shake, no bomb
		// and 피박 give 1<<2 = 4, then <<1 = 8, then *2 = 16. With two 나가리 the 밀기 factor is 4, so
		// m_lScale is 64.
		OpenedSlot slot = MyOpened();

		// 첫 두 번의 고는 1점씩
		m_iScore = fn_패점수(slot) + Math.min(m_iGo, 2);
		// Seven or more 열끗 set this flag, which doubles the scale below.
		m_bMguri = slot.GetKindCount(Card.KIND_열끗) >= 7;

		long scale = 1;
		// 세 번째 고부터 한 번에 두 배
		if (m_iGo > 2)
			scale <<= (m_iGo - 2);
		// Each shake and each bomb doubles the scale once more.
		scale <<= (m_iShake + m_iBomb);
		if (m_bGwangBak) scale *= 2;
		if (m_bPeeBak) scale *= 2;
		if (m_bGoBak) scale *= 2;
		if (m_bMguri) scale *= 2;
		m_lBasicScale = scale;

		// 나가리가 이어질 때마다 두 배
		m_iScaleMilgi = 1 << gameState.m_i나가리횟수;
		m_lScale = m_lBasicScale * m_iScaleMilgi;
	}

	// 먹은 패의 점수 (고 점수 제외)
	int fn_패점수(OpenedSlot slot)
	{
		// Depends on card 33's m_b쌍피, because that changes which kind the card counts as. fn_국진
		// uses this to compare both choices.
		int score = 0;

		int gwang = slot.GetGwangCount();
		if (gwang == 5)
			score += 15;
		else if (gwang == 4)
			score += 4;
		else if (gwang == 3)
			score += slot.HasCard(45) ? 2 : 3;

		int yul = slot.GetKindCount(Card.KIND_열끗);
		// Points start at the fifth card: six 열끗 give 2.
		if (yul >= 5)
			score += yul - 4;
		if (fn_세트수(slot, 4) == 3)
			score += 5;

		int tti = slot.GetKindCount(Card.KIND_띠);
		if (tti >= 5)
			score += tti - 4;
		for (int type = 1; type <= 3; type++)
			if (fn_세트수(slot, type) == 3)
				score += 3;

		int pee = slot.GetPeeCount();
		// Ten 피 give 1 point and twelve give 3, counted by OpenedSlot.GetPeeCount.
		if (pee >= 10)
			score += pee - 9;

		return score;
	}

	/**
	 * Counts how many of the three numbers in SET[type] the slot holds (0-3).
	 */
	int fn_세트수(OpenedSlot slot, int type)
	{
		int count = 0;
		for (int num : SET[type])
			if (slot.HasCard(num))
				count++;
		return count;
	}

	// 턴 ============================================================================
	public void UserTurnStart()
	{
		// The user's turn waits here until the scene calls UserCardSelect. The computer's turn
		// plays on its own after the delay.
		if (m_iUser == 1)
		{
			gameState.m_b터치입력가능 = true;
			SoundPlayManager.fn_내턴();
		}
		else
		{
			// 컴퓨터는 잠시 뒤에 낸다
			Effect.Start(new Effect_딜레이(Manager_게임속도.GetSpeed(1.0f), new Listener()
			{
				@Override
				public void onComplete()
				{
					fn_카드내기(fn_컴카드선택());
				}
			}));
		}
	}

	// 유저가 손패를 골랐다
	public void UserCardSelect(int index)
	{
		// Turned off before the play starts; only UserTurnStart turns it back on.
		gameState.m_b터치입력가능 = false;
		fn_카드내기(MyHand().GetCardReference(index));
	}

	void fn_카드내기(Card card)
	{
		// A bonus card returns before the turn counter and per-turn fields are touched, so it does
		// not count as a turn.
		if (card.IsBonus())
		{
			fn_보너스카드내기(card);
			return;
		}

		// Turn numbers drive the first-turn effects (bFirst, EffectFirstBomb) and the 뻑 streak
		// test.
		m_iTurnCount++;
		m_cardPlay = null;
		m_cardFlip = null;
		m_listGet.clear();
		m_iSteal = 0;

		// 폭탄 뒤의 더미패는 뒤집기만 한다
		if (card.IsDummy())
		{
			// The dummy card never reaches the floor, so m_cardPlay stays null and only the
			// flipped card is judged.
			MyHand().RemoveCard(card);
			fn_패뒤집기();
			return;
		}

		int month = card.GetMonth();
		// The played card is included, so listSame.size() counts it.
		ArrayList<Card> listSame = new ArrayList<Card>();
		for (int i = 0; i < MyHand().GetCardCount(); i++)
			if (MyHand().GetCardReference(i).GetMonth() == month)
				listSame.add(MyHand().GetCardReference(i));

		BadakOpenedSlot floor = Slots().m_BadakOpenedSlot;
		int slot = floor.FindMonthSlot(month);
		int iFloor = (slot < 0) ? 0 : floor.GetSlotCards(slot).size();

		// Three in hand with one on the floor makes a bomb. Three or four in hand with none on the
		// floor ask for a shake, once per month. Four in hand with one on the floor falls through
		// to a plain play.
		if (listSame.size() == 3 && iFloor == 1)
		{
			fn_폭탄(listSame, slot, 0);
		}
		else if (listSame.size() >= 3 && iFloor == 0 && m_b흔들기월[month] == false)
		{
			// Marked before asking, so the question comes up only once for this month in a round.
			m_b흔들기월[month] = true;
			fn_흔들기(card, listSame);
		}
		else
		{
			fn_바닥에내기(card);
		}
	}

	// 손패의 보너스패: 먹고, 더미에서 한 장 받아 다시 낸다
	void fn_보너스카드내기(Card card)
	{
		SoundPlayManager.fn_손패보너스패내기(m_iUser);
		// The player captures the bonus card, draws the pile's top card into the hand, and starts
		// the same turn again through UserTurnStart.
		fn_획득이동(card, new Listener()
		{
			@Override
			public void onComplete()
			{
				Card newCard = Slots().m_BadakClosedSlot.GetCard();
				if (newCard != null)
				{
					MyHand().AddCard(newCard);
					MyHand().SortCard();
				}
				CalcScale();
				UserTurnStart();
			}
		});
	}

	void fn_흔들기(final Card card, ArrayList<Card> listSame)
	{
		if (m_iUser == 1)
		{
			Popup.Show(new Popup_흔들기선택(listSame.get(0).GetNum(), listSame.get(1).GetNum(), listSame.get(2).GetNum(), new PopupListener()
			{
				@Override
				public void onComplete(Popup_Base popup, int iButton)
				{
					// Either answer still plays the card; YES also counts a shake.
					if (iButton == Popup.BUTTON_YES)
						fn_흔듬();
					fn_바닥에내기(card);
				}
			}));
		}
		else
		{
			// The computer always shakes.
			fn_흔듬();
			fn_바닥에내기(card);
		}
	}

	void fn_흔듬()
	{
		m_iShake++;
		SoundPlayManager.fn_흔들기(m_iUser);
	}

	// 폭탄: 세 장을 차례로 바닥에 놓고 네 장을 먹는다
	void fn_폭탄(final ArrayList<Card> list, final int slot, final int i)
	{
		// Recursive over index i: each card animates, joins the slot, then the next index runs. At
		// i == size the slot holds its four cards.
		final BadakOpenedSlot floor = Slots().m_BadakOpenedSlot;
		if (i == list.size())
		{
			SoundPlayManager.fn_패_강함();
			m_iBomb++;
			m_iSteal++;
			// Takes the slot's four cards. m_cardPlay stays null, so fn_판정 does not judge this
			// month again.
			m_listGet.addAll(floor.GetSlotCards(slot));

			// 손패 수를 맞추는 더미패 두 장
			MyHand().AddCard(new Card(0));
			MyHand().AddCard(new Card(0));
			MyHand().SortCard();

			Listener next = new Listener()
			{
				@Override
				public void onComplete()
				{
					fn_패뒤집기();
				}
			};
			if (m_iTurnCount == 1)
				Effect.Start(new EffectFirstBomb(m_iUser, next));
			else
				Effect.Start(new EffectBomb(m_iUser, next));
			return;
		}

		final Card card = list.get(i);
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, slot, new Listener()
		{
			@Override
			public void onComplete()
			{
				floor.AddCard(card, slot);
				fn_폭탄(list, slot, i + 1);
			}
		}));
	}

	void fn_바닥에내기(final Card card)
	{
		final BadakOpenedSlot floor = Slots().m_BadakOpenedSlot;
		m_cardPlay = card;
		// Slot and match count are read before the card is added, because AddCard changes the
		// slot's size. floor.AddCard also takes the card out of the hand.
		m_iPlaySlot = floor.FindSlot(card);
		m_iPlayMatch = floor.GetSlotCards(m_iPlaySlot).size();

		Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_iPlaySlot, new Listener()
		{
			@Override
			public void onComplete()
			{
				floor.AddCard(card, m_iPlaySlot);
				fn_패소리(m_iPlayMatch);
				fn_패뒤집기();
			}
		}));
	}

	// 더미 맨 위의 패를 뒤집어 바닥에 놓는다
	void fn_패뒤집기()
	{
		// With the pile empty, judging runs on the played card alone.
		final Card card = Slots().m_BadakClosedSlot.GetCard();
		if (card == null)
		{
			fn_판정();
			return;
		}

		Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener()
		{
			@Override
			public void onComplete()
			{
				// 보너스패는 먹고 한 장 더 뒤집는다
				if (card.IsBonus())
				{
					SoundPlayManager.fn_바닥보너스패뒤집기(m_iUser);
					fn_획득이동(card, new Listener()
					{
						@Override
						public void onComplete()
						{
							fn_패뒤집기();
						}
					});
					return;
				}

				final BadakOpenedSlot floor = Slots().m_BadakOpenedSlot;
				m_cardFlip = card;
				// Found after the played card is already on the floor. A flip of the same month
				// lands in the play's slot, and its match count includes the played card.
				m_iFlipSlot = floor.FindSlot(card);
				m_iFlipMatch = floor.GetSlotCards(m_iFlipSlot).size();

				Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_iFlipSlot, new Listener()
				{
					@Override
					public void onComplete()
					{
						floor.AddCard(card, m_iFlipSlot);
						fn_패소리(m_iFlipMatch);
						fn_판정();
					}
				}));
			}
		}));
	}

	void fn_패소리(int iMatch)
	{
		// A louder sound plays when the card lands on cards of its month.
		if (iMatch > 0)
			SoundPlayManager.fn_패_강함();
		else
			SoundPlayManager.fn_패_빈곳();
	}

	// 판정: 이벤트, 패 고르기, 먹기, 싹쓸, 피 뺏기, 국진, 점수, 그리고 턴 끝
	void fn_판정()
	{
		// Steps are only collected here. They run in order once fn_단계실행 starts at the end.
		ArrayList<Step> steps = new ArrayList<Step>();
		final Card play = m_cardPlay;
		final Card flip = m_cardFlip;
		final boolean bFirst = (m_iTurnCount == 1);

		// Play and flip share a month, so both lie in m_iPlaySlot. m_iPlayMatch decides the case:
		// 0 is 쪽 (two cards taken), 1 is 뻑 (nothing taken) and 2 is 따닥 (all four taken).
		if (play != null && flip != null && play.GetMonth() == flip.GetMonth())
		{
			final int slot = m_iPlaySlot;
			if (m_iPlayMatch == 0)
			{
				// 쪽
				m_listGet.add(play);
				m_listGet.add(flip);
				m_iSteal++;
				steps.add(new Step()
				{
					void Run(Listener next)
					{
						if (bFirst)
							Effect.Start(new EffectFirstJjok(m_iUser, slot, next));
						else
							Effect.Start(new EffectJjok(m_iUser, slot, next));
					}
				});
			}
			else if (m_iPlayMatch == 1)
			{
				// 뻑: 세 장이 바닥에 남는다
				m_iBBuk++;
				m_b뻑월[play.GetMonth()] = true;
				final int type = m_iBBuk;
				// 첫 턴부터 내리 뻑이면 첫뻑, 연뻑, 삼연뻑
				final boolean bBig = (m_iBBuk == m_iTurnCount);
				steps.add(new Step()
				{
					void Run(Listener next)
					{
						if (bBig)
							Effect.Start(new EffectBbukBig(m_iUser, type, slot, next));
						else
							Effect.Start(new Effect_뻑(m_iUser, type, slot, next));
					}
				});
			}
			else
			{
				// 따닥
				m_listGet.addAll(Slots().m_BadakOpenedSlot.GetSlotCards(slot));
				m_iSteal++;
				steps.add(new Step()
				{
					void Run(Listener next)
					{
						if (bFirst)
							Effect.Start(new Effect_따닥스페셜(m_iUser, slot, next));
						else
							Effect.Start(new Effect_따닥(m_iUser, slot, next));
					}
				});
			}
		}
		else
		{
			// Different months, or only one card: each card is judged on its own slot.
			if (play != null)
				fn_먹기(play, m_iPlaySlot, m_iPlayMatch, steps);
			if (flip != null)
				fn_먹기(flip, m_iFlipSlot, m_iFlipMatch, steps);
		}

		// 먹은 패를 가져온다
		steps.add(new Step()
		{
			void Run(Listener next)
			{
				fn_획득(0, next);
			}
		});
		// 싹쓸
		steps.add(new Step()
		{
			void Run(Listener next)
			{
				// The floor is empty after this turn took at least one card.
				if (m_listGet.size() > 0 && Slots().m_BadakOpenedSlot.GetCardCount() == 0)
				{
					m_iSteal++;
					Effect.Start(new EffectSsakss(m_iUser, next));
				}
				else
					next.onComplete();
			}
		});
		// 피 뺏기
		steps.add(new Step()
		{
			// Runs after 싹쓸, so that step's +1 is spent here too.
			void Run(Listener next)
			{
				fn_피뺏기(m_iSteal, next);
			}
		});
		// 국진
		steps.add(new Step()
		{
			void Run(Listener next)
			{
				fn_국진(next);
			}
		});
		// 점수
		steps.add(new Step()
		{
			void Run(Listener next)
			{
				// 피를 뺏긴 상대도 다시 센다
				CalcScale();
				Other().CalcScale();
				fn_점수이펙트(next);
			}
		});

		fn_단계실행(steps, new Listener()
		{
			@Override
			public void onComplete()
			{
				m_Scene.m_GameMain.GameTurnEnd();
			}
		});
	}

	// 다른 월과 겹치지 않은 패: 한 장이면 먹고, 두 장이면 골라 먹고, 세 장(뻑)이면 모두 먹는다
	void fn_먹기(Card card, final int slot, int iMatch, ArrayList<Step> steps)
	{
		// A copy made at judging time, after the card is placed. iMatch is the count from before,
		// so the card itself is the list's last element.
		final ArrayList<Card> list = new ArrayList<Card>(Slots().m_BadakOpenedSlot.GetSlotCards(slot));

		// One card was there: the slot now holds two, and both are taken.
		if (iMatch == 1)
		{
			m_listGet.addAll(list);
		}
		else if (iMatch == 2)
		{
			// Two were there: the own card is taken now, and the choice step picks between
			// list.get(0) and list.get(1), the two original cards.
			m_listGet.add(card);
			steps.add(new Step()
			{
				void Run(Listener next)
				{
					fn_패선택(list.get(0), list.get(1), next);
				}
			});
		}
		else if (iMatch == 3)
		{
			m_listGet.addAll(list);

			int month = card.GetMonth();
			// Three were there (a 뻑): all four are taken. An own 뻑 steals two 피, the other side's
			// steals one, and both flags clear.
			if (m_b뻑월[month])
			{
				// 자뻑: 피 두 장
				m_iSteal += 2;
				steps.add(new Step()
				{
					void Run(Listener next)
					{
						Effect.Start(new EffectJabbuk(m_iUser, slot, next));
					}
				});
			}
			else if (Other().m_b뻑월[month])
			{
				m_iSteal++;
			}
			m_b뻑월[month] = false;
			Other().m_b뻑월[month] = false;
		}
	}

	// 바닥의 같은 월 두 장 중 하나
	void fn_패선택(final Card a, final Card b, final Listener next)
	{
		// Same kind: the higher 피 value wins, and a ties keeps a. The user's YES picks a; the
		// computer picks by fn_카드가치.
		if (a.GetKind() == b.GetKind())
		{
			m_listGet.add(b.GetPeeValue() > a.GetPeeValue() ? b : a);
			next.onComplete();
		}
		else if (m_iUser == 1)
		{
			Popup.Show(new Popup_패선택(a.GetNum(), b.GetNum(), new PopupListener()
			{
				@Override
				public void onComplete(Popup_Base popup, int iButton)
				{
					m_listGet.add(iButton == Popup.BUTTON_YES ? a : b);
					next.onComplete();
				}
			}));
		}
		else
		{
			m_listGet.add(fn_카드가치(b) > fn_카드가치(a) ? b : a);
			next.onComplete();
		}
	}

	/**
	 * Captures m_listGet one card at a time, each after the previous animation ends.
	 */
	void fn_획득(final int i, final Listener next)
	{
		if (i >= m_listGet.size())
		{
			next.onComplete();
			return;
		}
		fn_획득이동(m_listGet.get(i), new Listener()
		{
			@Override
			public void onComplete()
			{
				fn_획득(i + 1, next);
			}
		});
	}

	// 패 한 장을 이 플레이어의 먹은패로
	void fn_획득이동(final Card card, final Listener next)
	{
		final OpenedSlot slot = MyOpened();
		// The target point is asked for before the card joins the slot. AddCard then pulls the
		// card out of the floor, hand or opponent slot.
		Effect.Start(new Effect_패를_유저획득패로_이동(card, slot.GetAddCardPoint(card), new Listener()
		{
			@Override
			public void onComplete()
			{
				slot.AddCard(card);
				next.onComplete();
			}
		}));
	}

	// 상대의 피를 한 장씩 (피가 없으면 그만)
	void fn_피뺏기(final int n, final Listener next)
	{
		// Steals one card per call, whatever its 피 value. For example, n 2 takes two cards, or
		// fewer if GetStealPee returns null.
		Card pee = OtherOpened().GetStealPee();
		if (n <= 0 || pee == null)
		{
			next.onComplete();
			return;
		}
		SoundPlayManager.fn_피뺏기(m_iUser, pee.GetPeeValue());
		fn_획득이동(pee, new Listener()
		{
			@Override
			public void onComplete()
			{
				fn_피뺏기(n - 1, next);
			}
		});
	}

	// 국진을 먹었으면 쌍피로 칠지 열끗으로 칠지
	void fn_국진(final Listener next)
	{
		// Looks for card 33 among this turn's captures.
		Card card = null;
		for (Card c : m_listGet)
			if (c.GetNum() == 33)
				card = c;
		if (card == null)
		{
			next.onComplete();
			return;
		}

		final Card kookjin = card;
		if (m_iUser == 1)
		{
			Popup.Show(new Popup_국진선택(new PopupListener()
			{
				@Override
				public void onComplete(Popup_Base popup, int iButton)
				{
					kookjin.m_b쌍피 = (iButton == Popup.BUTTON_YES);
					MyOpened().Arrange();
					next.onComplete();
				}
			}));
		}
		else
		{
			// 컴퓨터는 점수가 더 나는 쪽
			kookjin.m_b쌍피 = false;
			// The computer scores both settings and counts 33 as 쌍피 only when that scores strictly
			// more.
			int iYul = fn_패점수(MyOpened());
			kookjin.m_b쌍피 = true;
			int iPee = fn_패점수(MyOpened());
			kookjin.m_b쌍피 = iPee > iYul;
			MyOpened().Arrange();
			next.onComplete();
		}
	}

	// 새로 난 광, 고도리, 단과 비상
	void fn_점수이펙트(Listener next)
	{
		ArrayList<Step> steps = new ArrayList<Step>();
		OpenedSlot slot = MyOpened();

		int gwang = slot.GetGwangCount();
		// Shown only when the count rises past the last one shown. Three 광 including card 45 use
		// effect type 2, matching the 2-point score.
		if (gwang >= 3 && gwang > m_i광표시)
		{
			m_i광표시 = gwang;
			final int type = (gwang == 3 && slot.HasCard(45)) ? 2 : gwang;
			steps.add(new Step()
			{
				void Run(Listener next)
				{
					Effect.Start(new Effect_광(type, m_iUser, next));
				}
			});
		}

		for (int t = 1; t <= 4; t++)
		{
			final int type = t;
			int count = fn_세트수(slot, type);
			// A completed set's effect runs once per round. 비상 needs two of the three cards while
			// the other side holds none of them.
			if (count == 3 && m_b세트표시[type] == false)
			{
				m_b세트표시[type] = true;
				steps.add(new Step()
				{
					void Run(Listener next)
					{
						if (type == 4)
							Effect.Start(new Effect_고도리(m_iUser, next));
						else
							Effect.Start(new EffectDan(type, m_iUser, next));
					}
				});
			}
			else if (count == 2 && m_b비상표시[type] == false && fn_세트수(OtherOpened(), type) == 0)
			{
				m_b비상표시[type] = true;
				steps.add(new Step()
				{
					void Run(Listener next)
					{
						Effect.Start(new Effect_비상(m_iUser, type, next));
					}
				});
			}
		}

		// 세 번째 패가 상대에게 간 비상은 내린다
		for (int t = 1; t <= 4; t++)
		{
			// Player 1's marker hides once the computer holds any card of that set, and player 0's
			// marker hides once the user does.
			if (fn_세트수(Slots().m_ComOpenedSlot, t) > 0)
				fn_비상마커(1, t).setVisible(false);
			if (fn_세트수(Slots().m_UserOpenedSlot, t) > 0)
				fn_비상마커(0, t).setVisible(false);
		}

		fn_단계실행(steps, next);
	}

	CCSprite fn_비상마커(int user, int type)
	{
		CardSlotManager cm = Slots();
		switch (type)
		{
		case 1: return (user == 1) ? cm.m_sprite유저_홍비상 : cm.m_sprite컴_홍비상;
		case 2: return (user == 1) ? cm.m_sprite유저_청비상 : cm.m_sprite컴_청비상;
		case 3: return (user == 1) ? cm.m_sprite유저_초비상 : cm.m_sprite컴_초비상;
		// Any type other than 1-3 returns the 고도리 marker.
		default: return (user == 1) ? cm.m_sprite유저_고비상 : cm.m_sprite컴_고비상;
		}
	}

	void fn_단계실행(final ArrayList<Step> steps, final Listener last)
	{
		if (steps.isEmpty())
		{
			last.onComplete();
			return;
		}
		// Consumes the list from the front; each step's completion starts the next, and an empty
		// list calls last.
		steps.remove(0).Run(new Listener()
		{
			@Override
			public void onComplete()
			{
				fn_단계실행(steps, last);
			}
		});
	}

	// 컴퓨터 ==========================================================================
	// 0: 바닥과 맞는 첫 패, 없으면 아무 패. 1: 가장 값진 것을 먹고, 못 먹으면 가장 싼 패를 버린다.
	// 2: 1에 더해 자기 세트를 채우거나 지키고 유저의 세트를 막는다.
	Card fn_컴카드선택()
	{
		ClosedSlot hand = MyHand();
		BadakOpenedSlot floor = Slots().m_BadakOpenedSlot;
		int level = gameState.m_i컴AI난이도;

		// 보너스패는 먼저 낸다
		for (int i = 0; i < hand.GetCardCount(); i++)
			if (hand.GetCardReference(i).IsBonus())
				return hand.GetCardReference(i);

		Card best = null;
		int iBest = 0;
		for (int i = 0; i < hand.GetCardCount(); i++)
		{
			Card card = hand.GetCardReference(i);
			int slot = floor.FindMonthSlot(card.GetMonth());
			if (slot < 0)
				continue;
			if (level == 0)
				return card;

			ArrayList<Card> list = floor.GetSlotCards(slot);
			int value = fn_카드가치(card);
			// With two cards on the floor only one is taken, so only the better one counts. With
			// one or three, all are taken. For example, a 광 (20) on a single 피 (3) scores 23.
			if (list.size() == 2)
				value += Math.max(fn_카드가치(list.get(0)), fn_카드가치(list.get(1)));
			else
				for (Card c : list)
					value += fn_카드가치(c);
			// Strictly greater, so ties keep the earlier hand card.
			if (best == null || value > iBest)
			{
				best = card;
				iBest = value;
			}
		}
		if (best != null)
			return best;
		if (level == 0)
			return hand.GetCardReference(0);

		// 먹을 패가 없으면 가장 덜 아까운 패를 버린다
		for (int i = 0; i < hand.GetCardCount(); i++)
		{
			Card card = hand.GetCardReference(i);
			int value = fn_카드가치(card);
			// Without a match the lowest-valued card is discarded, and ties keep the earliest.
			if (best == null || value < iBest)
			{
				best = card;
				iBest = value;
			}
		}
		return best;
	}

	int fn_카드가치(Card card)
	{
		int value;
		switch (card.GetKind())
		{
		case Card.KIND_광:		value = 20; break;
		case Card.KIND_열끗:	value = 10; break;
		case Card.KIND_띠:		value = 8; break;
		// 피 is worth 3 per 피 value: 3, 쌍피 6, 쓰리피 9.
		case Card.KIND_피:		value = card.GetPeeValue() * 3; break;
		default:				value = 0; break;	// 더미패
		}

		if (gameState.m_i컴AI난이도 == 2)
		{
			for (int type = 1; type <= 4; type++)
			{
				boolean bIn = false;
				for (int num : SET[type])
					if (num == card.GetNum())
						bIn = true;
				if (bIn == false)
					continue;

				int mine = fn_세트수(MyOpened(), type);
				int his = fn_세트수(OtherOpened(), type);
				// For each set holding the card: +5 per own card if the other side has none, and
				// +5 per opposing card if this side has none. Holding one of set 1 against none
				// gives +5; if neither side holds any, nothing is added.
				if (his == 0)
					value += mine * 5;	// 내 세트를 채우거나 지킨다
				if (mine == 0)
					value += his * 5;	// 유저의 세트를 막는다
			}
		}
		return value;
	}

	// 슬롯 ============================================================================
	CardSlotManager Slots()
	{
		return gameState.m_카드매니저;
	}

	ClosedSlot MyHand()
	{
		return (m_iUser == 1) ? Slots().m_UserClosedSlot : Slots().m_ComClosedSlot;
	}

	OpenedSlot MyOpened()
	{
		return (m_iUser == 1) ? Slots().m_UserOpenedSlot : Slots().m_ComOpenedSlot;
	}

	OpenedSlot OtherOpened()
	{
		return (m_iUser == 1) ? Slots().m_ComOpenedSlot : Slots().m_UserOpenedSlot;
	}

	GameManager Other()
	{
		// Both managers must be stored in S.G before any turn reaches a step that calls this.
		return (m_iUser == 1) ? gameState.m_컴게임매니저 : gameState.m_유저게임매니저;
	}
}
