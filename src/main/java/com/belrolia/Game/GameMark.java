/*
 * Builds a HUD layer with two sets of bak icons (computer side near the top, user side lower down)
 * and a top bar holding stage, level and stake labels. Init fills the labels from G, and Update
 * syncs each icon with the bak flags of the GameManagers. Icons suffixed 컴 follow the user
 * manager's flags and icons suffixed 유저 follow the computer manager's, because a flag is set on
 * the winner's manager against the opponent.
 */
package com.belrolia.Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Node_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameMark extends Node_Base
{
	// 레퍼런스
	AppStartActivity MainActivity = S.MainActivity;
	G gameState = S.G;
	U utils = S.U;

	// 박 아이콘들
	CCSprite m_sprite광박_컴;
	CCSprite m_sprite멍박_컴;
	CCSprite m_sprite고박_컴;
	CCSprite m_sprite피박_컴;
	CCSprite m_sprite광박_유저;
	CCSprite m_sprite멍박_유저;
	CCSprite m_sprite고박_유저;
	CCSprite m_sprite피박_유저;

	// 상단바
	CCSprite m_sprite상단바;
	CCLabel m_label스테이지;
	CCLabel m_label레벨;
	CCLabel m_label판돈;

	public GameMark()
	{
		m_sprite광박_컴 = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박_컴 = MakeSprite("effect/mark_bak2.png");
		m_sprite고박_컴 = MakeSprite("effect/mark_bak3.png");
		m_sprite피박_컴 = MakeSprite("effect/mark_bak4.png");

		m_sprite광박_유저 = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박_유저 = MakeSprite("effect/mark_bak2.png");
		m_sprite고박_유저 = MakeSprite("effect/mark_bak3.png");
		m_sprite피박_유저 = MakeSprite("effect/mark_bak4.png");

		m_sprite상단바 = MakeSprite("menu/top_bar.png");
		// The labels start empty and are filled in only by Init.
		m_label스테이지 = MakeLabel("", 160, 20, LEFT, 16, ccWHITE3);
		m_label레벨 = MakeLabel("", 160, 20, CENTER, 16, ccWHITE3);
		m_label판돈 = MakeLabel("", 160, 20, RIGHT, 16, ccWHITE3);

		setContentSize(480, 800);

		// Positions are in a 480x800 layout set by setContentSize. The computer icons sit at y
		// 32/122 and the user icons at y 590/520.
		AddChild(this, m_sprite광박_컴, 14, 32);
		AddChild(this, m_sprite멍박_컴, 118, 32);
		AddChild(this, m_sprite고박_컴, 54, 122);
		AddChild(this, m_sprite피박_컴, 356, 32);

		AddChild(this, m_sprite광박_유저, 14, 590);
		AddChild(this, m_sprite멍박_유저, 118, 590);
		AddChild(this, m_sprite고박_유저, 54, 520);
		AddChild(this, m_sprite피박_유저, 356, 590);

		AddChild(this, m_sprite상단바);
		AddChild(m_sprite상단바, m_label스테이지, 10, 4);
		AddChild(m_sprite상단바, m_label레벨, 160, 4);
		AddChild(m_sprite상단바, m_label판돈, 310, 4);

		// Every bak icon starts hidden until Update finds its flag set.
		m_sprite광박_컴.setVisible(false);
		m_sprite멍박_컴.setVisible(false);
		m_sprite고박_컴.setVisible(false);
		m_sprite피박_컴.setVisible(false);
		m_sprite광박_유저.setVisible(false);
		m_sprite멍박_유저.setVisible(false);
		m_sprite고박_유저.setVisible(false);
		m_sprite피박_유저.setVisible(false);
	}

	public void Init()
	{
		// For stage 3, this label reads "STAGE 3 " followed by whatever fn_나라이름 returns for that
		// stage.
		m_label스테이지.setString(String.format("STAGE %d %s", gameState.m_i스테이지, gameState.fn_나라이름(gameState.m_i스테이지, true)));
		m_label레벨.setString(String.format("LEVEL %d", gameState.m_i스테이지레벨));
		m_label판돈.setString("점 " + gameState.fn_판돈스트링());
	}

	public void Update()
	{
		// 컴퓨터 박
		if (gameState.m_유저게임매니저.m_bGwangBak)
			m_sprite광박_컴.setVisible(true);
		else
			m_sprite광박_컴.setVisible(false);

		if (gameState.m_유저게임매니저.m_bMguri)
			m_sprite멍박_컴.setVisible(true);
		else
			m_sprite멍박_컴.setVisible(false);

		if (gameState.m_유저게임매니저.m_bGoBak)
			m_sprite고박_컴.setVisible(true);
		else
			m_sprite고박_컴.setVisible(false);

		if (gameState.m_유저게임매니저.m_bPeeBak)
			m_sprite피박_컴.setVisible(true);
		else
			m_sprite피박_컴.setVisible(false);

		// 유저 박
		if (gameState.m_컴게임매니저.m_bGwangBak)
		{
			// When the flag is set, the icon is shown only if the user's hand holds fewer than 8
			// cards (fewer than 9 for mungbak) or mini-view is on. Otherwise its visibility is
			// left as it was, not hidden.
			if (gameState.m_카드매니저.m_UserClosedSlot.GetCardCount() < 8 || gameState.m_b유저패미니뷰모드 == true)
				m_sprite광박_유저.setVisible(true);
		}
		else
			m_sprite광박_유저.setVisible(false);

		if (gameState.m_컴게임매니저.m_bMguri)
		{
			// m_bMguri is read here but is never set by GameMain's bak checks.
			if (gameState.m_카드매니저.m_UserClosedSlot.GetCardCount() < 9 || gameState.m_b유저패미니뷰모드 == true)
				m_sprite멍박_유저.setVisible(true);
		}
		else
			m_sprite멍박_유저.setVisible(false);

		if (gameState.m_컴게임매니저.m_bGoBak)
			m_sprite고박_유저.setVisible(true);
		else
			m_sprite고박_유저.setVisible(false);

		if (gameState.m_컴게임매니저.m_bPeeBak)
			m_sprite피박_유저.setVisible(true);
		else
			m_sprite피박_유저.setVisible(false);
	}
}
