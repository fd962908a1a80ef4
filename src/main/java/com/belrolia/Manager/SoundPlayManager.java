/*
 * Central place for playing sound effects and background music through the framework Sound class.
 * Most effect methods ignore their parameters and map straight to one raw resource, and several
 * share a resource. Background music keeps one remembered stage per context, so that switching
 * stage or context stops the current track first.
 */
package com.belrolia.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;
import com.belrolia.gostop_world.R;

public final class SoundPlayManager {
	/**
	 * The last stage played in each context. Zero means nothing is recorded.
	 */
	static int m_iBgmStage = 0;
	static int m_iBgmGame = 0;
	
	/**
	 * Records the resource id in AceHelper so that shared framework code plays this sound for
	 * popups. SetButtonResID does the same for buttons.
	 */
	public static void SetPopupResID() {
		AceHelper.m_iPopupSoundResID = R.raw.eff_popup;
	}
	
	public static void SetButtonResID() {
		AceHelper.m_iButtonSoundResID = R.raw.eff_button;
	}
	
	//버튼
	public static void fn_버튼()
	{
		Sound.PlayEffect(R.raw.eff_button);
	}
	
	//배경음
	public static void fn_배경음_메인(int stage)
	{
		// A new stage stops the current track first. Replaying the same stage skips the stop and
		// calls PlayBgm again.
		if(stage != m_iBgmStage)
		{
			// fn_배경음_중지 zeroes both remembered stages. For example, main(2) then game(1) stops and
			// records game 1, and a later main(2) stops again because the main stage is now 0.
			fn_배경음_중지();
			m_iBgmStage = stage;
		}
		
		switch (stage)
		{
			case 1: Sound.PlayBgm(R.raw.bgm_stage1); break;
			case 2: Sound.PlayBgm(R.raw.bgm_stage2); break;
			case 3: Sound.PlayBgm(R.raw.bgm_stage3); break;
			case 4: Sound.PlayBgm(R.raw.bgm_stage4); break;
			// An unknown stage still stops any previous track, when it differs, and is recorded,
			// but no music plays.
			default: break;
		}
	}
	
	public static void fn_배경음_게임(int stage)
	{
		if(stage != m_iBgmGame)
		{
			fn_배경음_중지();
			m_iBgmGame = stage;
		}
		
		switch (stage)
		{
			case 1: Sound.PlayBgm(R.raw.bgm_game1); break;
			case 2: Sound.PlayBgm(R.raw.bgm_game2); break;
			case 3: Sound.PlayBgm(R.raw.bgm_game3); break;
			// Game music has three tracks, stages 1–3, against four for main.
			default: break;
		}
	}
	
	public static void fn_배경음_중지()
	{
		m_iBgmStage = 0;
		m_iBgmGame = 0;
		// Clearing both stages here means the next request in either context always stops and
		// restarts.
		Sound.StopBgm();
	}
	
	//패
	public static void fn_패_기본()
	{
		Sound.PlayEffect(R.raw.eff_card_basic);
	}
	
	public static void fn_패_강함()
	{
		Sound.PlayEffect(R.raw.eff_card_strong);
	}
	
	public static void fn_패_빈곳()
	{
		Sound.PlayEffect(R.raw.eff_card_empty);
	}
	
	public static void fn_패_이동()
	{
		Sound.PlayEffect(R.raw.eff_card_move);
	}
	
	public static void fn_패_돌리기()
	{
		// Turning a card reuses the card-move sound.
		Sound.PlayEffect(R.raw.eff_card_move);
	}
	
	public static void fn_패_뒤집기()
	{
		
	}
	
	//피뺏기
	public static void fn_피뺏기(int usertype, int pee)
	{
		// The usertype and pee arguments do not affect the sound. Every steal plays the same
		// effect.
		Sound.PlayEffect(R.raw.eff_card_hide);
	}
	
	//못먹음
	public static void fn_못먹음(int usertype)
	{
		
	}
	
	//바닥보너스패뒤집기
	public static void fn_바닥보너스패뒤집기(int usertype)
	{
		
	}
	
	//손패보너스패내기
	public static void fn_손패보너스패내기(int usertype)
	{
		
	}
	
	//게임시작
	public static void fn_게임시작()
	{
		
	}
	
	//내턴
	public static void fn_내턴()
	{
		Sound.PlayEffect(R.raw.eff_turn);
	}
	
	//뻑
	public static void fn_뻑(int usertype, int type)
	{
		Sound.PlayEffect(R.raw.eff_bbuk);
	}
	
	//비상
	public static void fn_비상(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_bisang);
	}
	
	//총통
	public static void fn_총통(int usertype)
	{
		// Chongtong and nagari share one sound resource.
		Sound.PlayEffect(R.raw.eff_chongtong_nagari);
	}
	
	//초단, 청단, 홍단 동일음으로 사용
	public static void fn_초단(int usertype)
	{
		// Chodan, cheongdan and hongdan all play eff_dan.
		Sound.PlayEffect(R.raw.eff_dan);
	}
	
	public static void fn_청단(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_dan);
	}
	
	public static void fn_홍단(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_dan);
	}
	
	//따닥
	public static void fn_따닥(int usertype)
	{
		// Ddadak and jabbuk share one sound resource.
		Sound.PlayEffect(R.raw.eff_ddadak_jabbuk);
	}
	
	//고
	public static void fn_고(int usertype, int go)
	{
		Sound.PlayEffect(R.raw.eff_go);
	}
	
	//고도리
	public static void fn_고도리(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_godori);
	}
	
	//광
	public static void fn_광(int usertype, int score)
	{
		Sound.PlayEffect(R.raw.eff_kwang);
	}
	
	//자뻑
	public static void fn_자뻑(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_ddadak_jabbuk);
	}
	
	//쪽
	public static void fn_쪽(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_jjok);
	}
	
	//나가리
	public static void fn_나가리(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_chongtong_nagari);
	}
	
	//흔들기
	public static void fn_흔들기(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_shake);
	}
	
	//싹슬
	public static void fn_싹슬(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_ssakssl);
	}
	
	//폭탄
	public static void fn_폭탄(int usertype)
	{
	}
	
	//스톱
	public static void fn_스톱(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_stop);
	}
	
	//인트로
	public static void fn_인트로()
	{
		Sound.PlayEffect(R.raw.eff_intro);
	}
	
	//알림
	public static void fn_알림()
	{
		// Uses the same resource that SetPopupResID registers for popups.
		Sound.PlayEffect(R.raw.eff_popup);
	}
	
	//레벨클리어
	public static void fn_레벨클리어()
	{
		Sound.PlayEffect(R.raw.eff_clear_level);
	}
	
	//스테이지클리어
	public static void fn_스테이지클리어()
	{
		Sound.PlayEffect(R.raw.eff_clear_stage);
	}
	
	//게임오버
	public static void fn_게임오버()
	{
		Sound.PlayEffect(R.raw.eff_gameover);
	}
}
