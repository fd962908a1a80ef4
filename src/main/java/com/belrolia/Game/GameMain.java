/*
 * Runs one round of the card game through a chain of effect and popup callbacks rather than a
 * loop. Init binds the scene to the background, card manager and two GameManagers kept in the
 * shared state G; it creates them only if missing. fn_패돌리기이펙트 deals the cards, then moves bonus
 * cards off the floor, checks chongtong on the floor and in each hidden hand (선 player first), and
 * ends in GameTurnStart. After a turn, GameTurnEnd updates the bak flags and CheckGameOver either
 * ends the game, asks for go/stop, or calls GameTurnSwitch. Player codes are 1 for the user and 0
 * for the computer everywhere.
 */
package com.belrolia.Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Effect.Effect_고;
import com.belrolia.Effect.EffectStop;
import com.belrolia.Effect.EffectChongtong;
import com.belrolia.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.belrolia.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.belrolia.Effect_Pae.Effect_패돌리기;
import com.belrolia.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.belrolia.Popup_Game.Popup_고스톱선택;
import com.belrolia.Popup_Game.Popup_총통선택;
import com.belrolia.Scene.Scene_게임;

import org.cocos2d.types.CGPoint;

public class GameMain
{
	// 레퍼런스
	AppStartActivity MainActivity = S.MainActivity;
	/**
	 * Shared objects come from the static S holder, so every GameMain instance works on the same
	 * game state.
	 */
	G gameState = S.G;
	U utils = S.U;

	// 메모리
	Scene_게임 m_Scene;
	/**
	 * These are cached copies of G's objects and stay null until Init runs, so every other method
	 * needs Init to have been called first.
	 */
	GameBackground m_Background;
	CardSlotManager m_CardManager;
	GameManager m_UserGameManager;
	GameManager m_ComGameManager;

	// ========================
	// 시작

	// 초기화
	public void Init(Scene_게임 scene)
	{
		m_Scene = scene;

		// Objects are created only when G lacks them, so later rounds reuse the same instances.
		// That reuse is why SetScene below must run on every Init.
		if (gameState.m_게임백그라운드 == null)
			gameState.m_게임백그라운드 = new GameBackground();
		if (gameState.m_카드매니저 == null)
			gameState.m_카드매니저 = new CardSlotManager();
		if (gameState.m_유저게임매니저 == null)
			gameState.m_유저게임매니저 = new GameManager(m_Scene, 1);
		if (gameState.m_컴게임매니저 == null)
			gameState.m_컴게임매니저 = new GameManager(m_Scene, 0);

		m_Background = gameState.m_게임백그라운드;
		m_CardManager = gameState.m_카드매니저;
		m_UserGameManager = gameState.m_유저게임매니저;
		m_ComGameManager = gameState.m_컴게임매니저;

		m_UserGameManager.SetScene(m_Scene);
		m_ComGameManager.SetScene(m_Scene);
	}

	// 업데이트
	public void Update()
	{
		// In mini-view mode this leaves the user's hidden-hand slot alone. Otherwise it sets the
		// slot's visibility from m_b패리스트보기 on every call.
		if (gameState.m_b유저패미니뷰모드 == false)
		{
			if (gameState.m_b패리스트보기 == true)
				m_CardManager.m_UserClosedSlot.setVisible(true);
			else
				m_CardManager.m_UserClosedSlot.setVisible(false);
		}
	}

	// 유저패 보기 세팅
	public void fn_유저패보기세팅(boolean b패리스트보기)
	{
		// The list-view and mini-view flags are always set as opposites. ViewChange then redraws
		// the slot in the new mode.
		gameState.m_b패리스트보기 = b패리스트보기;
		if (gameState.m_b패리스트보기 == true)
			gameState.m_b유저패미니뷰모드 = false;
		else
			gameState.m_b유저패미니뷰모드 = true;

		m_CardManager.m_UserClosedSlot.ViewChange();
	}

	// 컴퓨터패 보기 세팅
	public void fn_컴패보기세팅(boolean b패보기)
	{
		// The argument is inverted: passing false sets m_b컴패숨기기 to true, which hides the
		// computer's hand.
		gameState.m_b컴패숨기기 = (b패보기 == true) ? false : true;
		m_CardManager.m_ComClosedSlot.ViewChange();
	}

	// 패 돌리기 이펙트 (처음으로 패를 나눠주는 이펙트)
	public void fn_패돌리기이펙트()
	{
		// Scales are computed before the deal animation starts.
		m_UserGameManager.CalcScale();
		m_ComGameManager.CalcScale();

		Effect.Start(new Effect_패돌리기(new Listener()
		{
			@Override
			public void onComplete()
			{
				// Once the deal animation finishes, this resets the floor draw pile, arranges the
				// face-up floor cards and sorts the user's hand. It then hides the computer's hand
				// and starts the bonus-card chain.
				m_CardManager.m_BadakClosedSlot.ResetAttr();
				m_CardManager.m_BadakOpenedSlot.InitSlotCardArrange();
				m_CardManager.m_UserClosedSlot.SortCard();

				fn_컴패보기세팅(false);

				CheckBadakOpenedBonusCard();
			}
		}));
	}

	// 보너스카드 체크 ================================================================================
	// 현재 오픈슬롯에 보너스카드가 있는지 체크한다.
	public void CheckBadakOpenedBonusCard()
	{
		// Each bonus card found goes to the captured pile of the 선 player, and a replacement is
		// flipped from the floor pile onto the floor. The method then calls itself again. For
		// example, two bonus cards give two passes; the third pass finds none and moves on to the
		// chongtong checks.
		final Card card = m_CardManager.m_BadakOpenedSlot.SearchBonusCard();
		if (card != null)
		{
			// The 선 player's code decides whose captured slot receives the bonus card.
			if (gameState.m_i현재게임선 == 1)
			{
				CGPoint p = gameState.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_패를_유저획득패로_이동(card, p, new Listener()
				{
					@Override
					public void onComplete()
					{
						m_CardManager.m_UserOpenedSlot.AddCard(card);
						// GetCard draws the replacement card. FindSlot then chooses the floor slot
						// where the card lands, before the move effect plays.
						final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
						Effect.Start(new Effect_바닥기리패_패뒤집기(newCard, new Listener()
						{
							@Override
							public void onComplete()
							{
								int slot = m_CardManager.m_BadakOpenedSlot.FindSlot(newCard);
								Effect.Start(new Effect_유저손패_바닥으로_이동(newCard, slot, new Listener()
								{
									@Override
									public void onComplete()
									{
										m_CardManager.m_BadakOpenedSlot.AddCard(newCard);
										CheckBadakOpenedBonusCard();
									}
								}));
							}
						}));
					}
				}));
			}
			else
			{
				//컴퓨터 선
				CGPoint p = gameState.m_카드매니저.m_ComOpenedSlot.GetAddCardPoint(card);
				// This is the same draw-and-flip sequence as the user branch, but the bonus card
				// goes to the computer's captured slot.
				Effect.Start(new Effect_패를_유저획득패로_이동(card, p, new Listener()
				{
					@Override
					public void onComplete()
					{
						m_CardManager.m_ComOpenedSlot.AddCard(card);
						final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
						Effect.Start(new Effect_바닥기리패_패뒤집기(newCard, new Listener()
						{
							@Override
							public void onComplete()
							{
								int slot = m_CardManager.m_BadakOpenedSlot.FindSlot(newCard);
								Effect.Start(new Effect_유저손패_바닥으로_이동(newCard, slot, new Listener()
								{
									@Override
									public void onComplete()
									{
										m_CardManager.m_BadakOpenedSlot.AddCard(newCard);
										CheckBadakOpenedBonusCard();
									}
								}));
							}
						}));
					}
				}));
			}
		}
		else
		{
			// 보너스 카드 찾지 못했음
			// 게임 시작 했으나, 바닥패에 깔린 총통인가 체크
			CheckGameStartChongTong();
		}
	}

	// 총통 체크 ==================================================================================
	// 처음 시작 했을 때 총통이면, 누구 총통인지 체크한다.
	public void CheckGameStartChongTong()
	{
		// 바닥 오픈패에 깔린 총통 체크
		if (CheckBadakOpenedChongTong() == true)
		{
			// Chongtong on the floor gives the win to the 선 player. ShowChongTongDlg ignores its
			// argument and only calls CheckGameOver.
			gameState.m_i현재승리자 = gameState.m_i현재게임선;
			ShowChongTongDlg(0);
		}
		else
		{
			// 선 플레이어 히든패에 총통 체크
			CheckChongTong1();
		}
	}

	// 선 플레이어 총통 체크 ------------------
	public void CheckChongTong1()
	{
		// The 선 player is checked first. The user gets a popup to claim or pass, while the
		// computer claims with no choice.
		if (gameState.m_i현재게임선 == 1) //유저 선
		{
			// 유저패 히든패에 총통이 있으면, 패스여부를 물어본다.
			if (CheckUserClosedChongTong() == true)
			{
				Effect.Start(new EffectChongtong(gameState.m_i현재게임선, new Listener()
				{
					@Override
					public void onComplete()
					{
						Popup.Show(new Popup_총통선택(new PopupListener()
						{
							@Override
							public void onComplete(Popup_Base popup, int iButton)
							{
								// YES means pass. It clears the chongtong flag and card number so
								// CheckGameOver will not end the game on chongtong, then checks
								// the second player.
								if (iButton == Popup.BUTTON_YES) // 패스
								{
									m_UserGameManager.m_bChongTongPass = true;
									gameState.m_b총통 = false;
									gameState.m_i총통카드번호 = 0;

									CheckChongTong2();
								}
								else // 총통
								{
									// Claiming sets the user as winner. CheckGameOver then ends
									// the game through its chongtong branch if m_b총통 is set.
									gameState.m_i현재승리자 = 1;
									CheckGameOver();
								}
							}
						}));
					}
				}));
				// The return stops the fall-through to CheckChongTong2, because the flow now
				// continues from the popup callback.
				return;
			}
		}
		else
		{
			if (CheckComClosedChongTong() == true)
			{
				Effect.Start(new EffectChongtong(0, new Listener()
				{
					@Override
					public void onComplete()
					{
						gameState.m_i현재승리자 = 0;
						ShowChongTongDlg(2);
					}
				}));
				return;
			}
		}

		// 패스거나 총통으로 간주못할때
		CheckChongTong2();
	}

	// 후 플레이어 총통 체크 ------------------
	public void CheckChongTong2()
	{
		// This checks the player who is not 선: the user when 선 is 0, and the computer when 선 is 1.
		if (gameState.m_i현재게임선 == 0)
		{
			if (CheckUserClosedChongTong() == true)
			{
				Effect.Start(new EffectChongtong(1, new Listener()
				{
					@Override
					public void onComplete()
					{
						Popup.Show(new Popup_총통선택(new PopupListener()
						{
							@Override
							public void onComplete(Popup_Base popup, int iButton)
							{
								if (iButton == Popup.BUTTON_YES) // 패스
								{
									m_UserGameManager.m_bChongTongPass = true;
									gameState.m_b총통 = false;
									gameState.m_i총통카드번호 = 0;
									// Both players have now been checked, so a pass here goes
									// straight to the first turn.
									GameTurnStart();
								}
								else // 총통
								{
									gameState.m_i현재승리자 = 1;
									CheckGameOver();
								}
							}
						}));
					}
				}));
				return;
			}
		}
		else
		{
			if (CheckComClosedChongTong() == true)
			{
				Effect.Start(new EffectChongtong(0, new Listener()
				{
					@Override
					public void onComplete()
					{
						gameState.m_i현재승리자 = 0;
						ShowChongTongDlg(2);
					}
				}));
				return;
			}
		}

		// 패스거나 총통이 아닐때 게임 진행
		GameTurnStart();
	}

	// 바닥 오픈패에 총통이 깔려있는지 체크
	public boolean CheckBadakOpenedChongTong()
	{
		// CheckChongTong on the floor slot reports its result through gameState.m_b총통, which is
		// read back here instead of a return value.
		gameState.m_카드매니저.m_BadakOpenedSlot.CheckChongTong();
		return gameState.m_b총통;
	}

	// 유저 히든패에 총통이 있는지 체크
	public boolean CheckUserClosedChongTong()
	{
		return gameState.m_카드매니저.m_UserClosedSlot.CheckChongTong();
	}

	// 컴퓨터 히든패에 총통이 있는지 체크
	public boolean CheckComClosedChongTong()
	{
		return gameState.m_카드매니저.m_ComClosedSlot.CheckChongTong();
	}

	// 총통창 보여주기
	public void ShowChongTongDlg(int iUserWinner)
	{
		CheckGameOver();
	}

	// 턴 ========================================================================
	public void GameTurnStart()
	{
		// 광고제거 버튼 표시
		m_Scene.m_sprite광고제거.setVisible(true);
		// The 선 player takes the first turn. m_i현재턴유저 must match the manager that was started,
		// because CheckGameOver and GameTurnSwitch both read it.
		m_Scene.m_bTimeUpdate = true;

		if (gameState.m_i현재게임선 == 1)
		{
			gameState.m_i현재턴유저 = 1;
			m_UserGameManager.UserTurnStart();
		}
		else
		{
			gameState.m_i현재턴유저 = 0;
			m_ComGameManager.UserTurnStart();
		}

		// This interstitial-ad check runs once per round, when the first turn starts.
		MainActivity.fn_전면광고로드체크();
	}

	/**
	 * Bak flags are evaluated only for a player with at least 7 points or at least one go. For
	 * example, a user with 6 points and no go keeps the flags from before.
	 */
	public void GameTurnEnd()
	{
		// 박 체크
		if (m_UserGameManager.m_iScore >= 7 || m_UserGameManager.m_iGo > 0)
			CheckUserBak();
		if (m_ComGameManager.m_iScore >= 7 || m_ComGameManager.m_iGo > 0)
			CheckComBak();

		// 게임종료 체크
		CheckGameOver();
	}

	//=====================================================================================
	// 게임종료 체크================================================================================
	//=====================================================================================
	public void CheckGameOver()
	{
		// 총통으로 인한 게임 종료
		if (gameState.m_b총통)
		{
			// On a user chongtong win, the game ends at once if the user has not yet taken a turn
			// (m_iTurnCount < 1); otherwise the stop effect plays first. A computer chongtong win
			// always ends at once.
			if(S.G.m_i현재승리자 == 1)
			{
				if (m_UserGameManager.m_iTurnCount < 1) // 첫 턴 전의 총통일때는 바로 게임종료
				{
					m_Scene.fn_게임종료();
					return;
				}

				StartGameStopEffect(1);
				return;
			}

			m_Scene.fn_게임종료();
			return;
		}

		// 쓰리뻑 체크 --------------------------------------------------------------------
		if (gameState.m_i현재턴유저 == 1 && m_UserGameManager.m_iBBuk >= 3)
		{
			gameState.m_b쓰리뻑 = true;
			GameStop(1);
			return;
		}

		if (gameState.m_i현재턴유저 == 0 && m_ComGameManager.m_iBBuk >= 3)
		{
			gameState.m_b쓰리뻑 = true;
			GameStop(0);
			return;
		}

		// 카드 남았는지 체크 -------------------------------------------------------------
		int iUserCardCount = m_CardManager.m_UserClosedSlot.GetCardCount();
		int iComCardCount = m_CardManager.m_ComClosedSlot.GetCardCount();

		// 모든카드 소모시 점수가 났으면 스톱
		if (gameState.m_i현재턴유저 == 1 && iUserCardCount == 0 && gameState.m_i현재게임선 == 1)
		{
			// 모든 카드 소모
			if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
			{
				// 점수 남
				StartGameStopEffect(1);
			}
			else
			{
				// 점수가 안되면 턴 넘어간다.
				GameTurnSwitch();
			}
			return;
		}
		else if (gameState.m_i현재턴유저 == 0 && iComCardCount == 0 && gameState.m_i현재게임선 == 0)
		{
			if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
			{
				StartGameStopEffect(0);
			}
			else
			{
				GameTurnSwitch();
			}
			return;
		}

		// 양쪽다 카드 없으면 점수 확인 후 게임종료
		if (iUserCardCount == 0 && iComCardCount == 0)
		{
			// 선 플레이어가 목표점수에 도달했으면 게임종료
			if (gameState.m_i현재게임선 == 1)
			{
				if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
				{
					StartGameStopEffect(1);
					return;
				}
			}
			else
			{
				if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
				{
					StartGameStopEffect(0);
					return;
				}
			}

			// 후 플레이어가 목표점수에 도달했으면 게임종료
			if (gameState.m_i현재게임선 == 1)
			{
				if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
				{
					StartGameStopEffect(0);
					return;
				}
			}
			else
			{
				if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
				{
					StartGameStopEffect(1);
					return;
				}
			}

			gameState.m_i현재승리자 = 9; // 무승부
			m_Scene.fn_게임종료();

			return;
		}

		// 고스탑 판단 -------------------------------------------------------------------
		if (gameState.m_i현재턴유저 == 1)
		{
			if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
			{
				// 모드체크 --------------------
				if (gameState.m_b올인모드)
				{
					// 올인 모드일때는 한 번의 스톱으로 바로 게임이 끝난다.
					StartGameStopEffect(1);
				}
				else
				{
					ShowGoAndStopDlg();
				}

				return;
			}
		}
		else if (gameState.m_i현재턴유저 == 0)
		{
			if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
			{
				// 모드체크
				if (gameState.m_b올인모드)
				{
					// 올인 모드일때는 한 번의 스톱으로 바로 게임이 끝난다.
					StartGameStopEffect(0);
				}
				else
				{
					// 컴퓨터일경우 유저의 점수에 따라서 자동으로 고를 결정한다.
					boolean bGo = false;
					// The computer decides by the user's score. At 3 or less it always goes; at
					// exactly 4 it goes only when GetRandom(0, 1) returns 1; at 5 or more it
					// stops.
					if (m_UserGameManager.m_iScore <= 3)// go
						bGo = true;
					else if (m_UserGameManager.m_iScore == 4)
					{
						if (utils.GetRandom(0, 1) == 1)
							bGo = true;
					}

					if (bGo)
					{
						m_ComGameManager.m_iGo++;
						// A go raises the goal to the current score plus 2. For example, after a
						// go at 7 points, the next stop needs 9.
						m_ComGameManager.m_iGoalScore = m_ComGameManager.m_iScore + 2;
						Effect.Start(new Effect_고(0, m_ComGameManager.m_iGo, new Listener()
						{
							@Override
							public void onComplete()
							{
								GameTurnSwitch();
							}
						}));
					}
					else
					{
						StartGameStopEffect(0);
					}
				}

				return;
			}
		}

		// 게임안끝났으면 턴을 넘기고 계속 진행한다.
		GameTurnSwitch();
	}

	// 유저 박 체크
	public void CheckUserBak()
	{
		// 광박 체크
		if (m_CardManager.m_UserOpenedSlot.GetGwangCount() >= 3 && m_CardManager.m_ComOpenedSlot.GetGwangCount() == 0)
			m_UserGameManager.m_bGwangBak = true;
		else
			m_UserGameManager.m_bGwangBak = false;

		// 피박 체크
		if (m_CardManager.m_UserOpenedSlot.GetPeeCount() >= 10 && m_CardManager.m_ComOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_ComOpenedSlot.GetPeeCount() > 0)
			m_UserGameManager.m_bPeeBak = true;
		else
			m_UserGameManager.m_bPeeBak = false;

		// 고박 체크
		if (m_ComGameManager.m_iGo > 0)
			m_UserGameManager.m_bGoBak = true;
		else
			m_UserGameManager.m_bGoBak = false;

		// 점수 갱신
		m_UserGameManager.CalcScale();
	}

	/**
	 * Bak flags are set on the winning side's manager, measured against the opponent's captured
	 * cards. Gwangbak needs 3 or more gwang with the opponent at 0. Peebak needs 10 or more pee
	 * with the opponent at 1–7, so an opponent with 0 pee gives no peebak. Gobak needs the
	 * opponent to have called go at least once. Each flag is cleared when its condition fails, and
	 * CalcScale then recomputes the score. CheckUserBak does the same for the user.
	 */
	public void CheckComBak()
	{
		// 광박 체크
		if (m_CardManager.m_ComOpenedSlot.GetGwangCount() >= 3 && m_CardManager.m_UserOpenedSlot.GetGwangCount() == 0)
			m_ComGameManager.m_bGwangBak = true;
		else
			m_ComGameManager.m_bGwangBak = false;

		// 피박 체크
		if (m_CardManager.m_ComOpenedSlot.GetPeeCount() >= 10 && m_CardManager.m_UserOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_UserOpenedSlot.GetPeeCount() > 0)
			m_ComGameManager.m_bPeeBak = true;
		else
			m_ComGameManager.m_bPeeBak = false;

		// 고박 체크
		if (m_UserGameManager.m_iGo > 0)
			m_ComGameManager.m_bGoBak = true;
		else
			m_ComGameManager.m_bGoBak = false;

		// 점수 갱신
		m_ComGameManager.CalcScale();
	}

	// 고스톱 창 보여주기
	public void ShowGoAndStopDlg()
	{
		// BUTTON_YES is the go button and any other button is stop.
		Popup.Show(new Popup_고스톱선택(new PopupListener()
		{
			@Override
			public void onComplete(Popup_Base _popup, int iButton)
			{
				if (iButton == Popup.BUTTON_YES)
				{
					// 고 버튼
					m_UserGameManager.m_iGo++;
					// This is the same goal raise as the computer's go: current score plus 2.
					m_UserGameManager.m_iGoalScore = m_UserGameManager.m_iScore + 2;
					Effect.Start(new Effect_고(1, m_UserGameManager.m_iGo, new Listener()
					{
						@Override
						public void onComplete()
						{
							GameTurnSwitch();
						}
					}));
				}
				else
				{
					// 스톱버튼
					StartGameStopEffect(1);
				}
			}
		}));
	}

	/**
	 * The winner is recorded before the stop effect plays, so fn_게임종료 can read it when the effect
	 * completes.
	 */
	public void StartGameStopEffect(final int iUser)
	{
		gameState.m_i현재승리자 = iUser;
		Effect.Start(new EffectStop(iUser, new Listener()
		{
			@Override
			public void onComplete()
			{
				m_Scene.fn_게임종료();
			}
		}));
	}

	// 쓰리뻑으로 인한 게임 종료
	public void GameStop(int iUser)
	{
		// Unlike StartGameStopEffect, this ends the game immediately with no stop animation.
		gameState.m_i현재승리자 = iUser; // 넘겨받은 사람이 승리자이다.
		m_Scene.fn_게임종료();
	}

	// 턴넘기기
	public void GameTurnSwitch()
	{
		// The turn owner is flipped first, and then the matching manager's turn is started.
		if (gameState.m_i현재턴유저 == 1)
		{
			gameState.m_i현재턴유저 = 0;
			m_ComGameManager.UserTurnStart();
		}
		else
		{
			gameState.m_i현재턴유저 = 1;
			m_UserGameManager.UserTurnStart();
		}
	}
}
