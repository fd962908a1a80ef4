/*
 * Builds and refreshes the in-game backdrop: a stage background, two swaying leaf sprites, and two
 * info boxes, m_sprite컴박스 and m_sprite유저박스. Each box holds money and score labels, three counter
 * icons with numbers, a lead mark and a blinking turn highlight. The constructor lays out every
 * node once. Init restarts the animations and sets the lead mark from gameGlobals.m_i현재게임선. Update
 * copies scores, money strings, counters and the current turn from gameGlobals into labels and
 * visibility flags. Stage textures change through fn_배경화면변경, which compares gameGlobals.m_i스테이지
 * with the cached m_iStage.
 */
package com.belrolia.Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.CCSpriteNum;
import com.vallenix.Framework.Node_Base;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameBackground extends Node_Base {

	G gameGlobals = S.G;
	U uiUtils = S.U;
	
	// 스프라이트
	CCSprite m_sprite배경 = MakeSprite("menu/bg_game1.jpg");
	CCSprite m_sprite나뭇잎1 = MakeSprite("menu/plant_1.png");
	CCSprite m_sprite나뭇잎2 = MakeSprite("menu/plant_1.png");
	CCSprite m_sprite컴턴 = MakeSprite("badak/turn.png");
	CCSprite m_sprite유저턴 = MakeSprite("badak/turn.png");
	CCSprite m_sprite컴박스 = MakeSprite("badak/info_box.png");
	CCSprite m_sprite유저박스 = MakeSprite("badak/info_box.png");		
	CCSprite m_sprite컴선 = MakeSprite("badak/mark_first.png");
	CCSprite m_sprite유저선 = MakeSprite("badak/mark_first.png");
	CCSprite m_sprite컴고 = MakeSprite("badak/icon1.png");	
	CCSprite m_sprite컴흔듬 = MakeSprite("badak/icon2.png");
	CCSprite m_sprite컴뻑 = MakeSprite("badak/icon3.png");
	CCSprite m_sprite유저고 = MakeSprite("badak/icon1.png");
	CCSprite m_sprite유저흔듬 = MakeSprite("badak/icon2.png");
	CCSprite m_sprite유저뻑 = MakeSprite("badak/icon3.png");
	
	// 라벨	
	CCLabel m_label컴머니 = MakeLabel("", 260, 26, RIGHT, 22, ccWHITE3);
	CCLabel m_label컴점수 = MakeLabel("", 260, 26, LEFT, 22, ccWHITE3);
	CCSpriteNum m_font컴고 = MakeSpriteNum("badak/num_icon.png", 14, 18, 0, 14);
	CCSpriteNum m_font컴흔듬 = MakeSpriteNum("badak/num_icon.png", 14, 18, 0, 14);
	CCSpriteNum m_font컴뻑 = MakeSpriteNum("badak/num_icon.png", 14, 18, 0, 14);	
	CCLabel m_label유저머니 = MakeLabel("", 260, 26, RIGHT, 22, ccWHITE3);
	CCLabel m_label유저점수 = MakeLabel("", 260, 26, LEFT, 22, ccWHITE3);
	CCSpriteNum m_font유저고 = MakeSpriteNum("badak/num_icon.png", 14, 18, 0, 14);
	CCSpriteNum m_font유저흔듬 = MakeSpriteNum("badak/num_icon.png", 14, 18, 0, 14);
	CCSpriteNum m_font유저뻑 = MakeSpriteNum("badak/num_icon.png", 14, 18, 0, 14);	
	
	String m_s컴점수;	
	String m_s유저점수;
	
	/**
	 * Starts at 1 to match the bg_game1.jpg and plant_1.png textures loaded by the field
	 * initializers, so fn_배경화면변경 reloads textures only when the stage differs from what is already
	 * shown; field initializers run before the constructor body, so this holds on the first call
	 * too.
	 */
	int m_iStage = 1;

	public GameBackground() {
		setContentSize(480, 800);
		// Plays the stage music and, for any stage other than 1, swaps textures before the sprites
		// are attached.
		fn_배경화면변경();
		
		// A space is added to each counter here; Update later writes SetText(" ") to these same
		// counters whenever their count is zero.
		m_font컴고.AddChar(" ");
		m_font컴흔듬.AddChar(" ");
		m_font컴뻑.AddChar(" ");
		
		m_font유저고.AddChar(" ");
		m_font유저흔듬.AddChar(" ");
		m_font유저뻑.AddChar(" ");
		
		AddChild(this, m_sprite배경);
		AddChildCenter(this, m_sprite나뭇잎1, 508, 274);
		AddChildCenter(this, m_sprite나뭇잎2, -20, 614);
		// Both leaves use one texture; mirroring the second makes the pair face each other from
		// opposite sides.
		m_sprite나뭇잎2.setFlipX(true);
		
		// Children of each box use box-local coordinates, so the two boxes share one layout and
		// differ only in their y position (116 versus 514).
		AddChild(this, m_sprite컴박스, 0, 116);
		AddChild(m_sprite컴박스, m_sprite컴선, 6, 18).setVisible(false);
		// Icons are drawn at half scale, and each number counter sits 10 left and 6 up from its
		// icon, e.g. icon at 206,22 and number at 196,28.
		AddChild(m_sprite컴박스, m_sprite컴고, 206, 22).setScale(0.5f);
		AddChild(m_sprite컴박스, m_sprite컴흔듬, 242, 22).setScale(0.5f);
		AddChild(m_sprite컴박스, m_sprite컴뻑, 278, 22).setScale(0.5f);		
		AddChild(m_sprite컴박스, m_sprite컴턴, 0, 0).setVisible(false);
		
		AddChild(this, m_sprite유저박스, 0, 514);
		AddChild(m_sprite유저박스, m_sprite유저선, 6, 18).setVisible(false);
		AddChild(m_sprite유저박스, m_sprite유저고, 206, 22).setScale(0.5f);
		AddChild(m_sprite유저박스, m_sprite유저흔듬, 242, 22).setScale(0.5f);
		AddChild(m_sprite유저박스, m_sprite유저뻑, 278, 22).setScale(0.5f);		
		AddChild(m_sprite유저박스, m_sprite유저턴, 0, 0).setVisible(false);	
		
		AddChild(m_sprite컴박스, m_label컴머니, 210, 24);
		AddChild(m_sprite컴박스, m_label컴점수, 50, 24);
		AddChild(m_sprite컴박스, m_font컴고, 196, 28);
		AddChild(m_sprite컴박스, m_font컴흔듬, 232, 28);
		AddChild(m_sprite컴박스, m_font컴뻑, 268, 28);
		
		AddChild(m_sprite유저박스, m_label유저머니, 210, 24);
		AddChild(m_sprite유저박스, m_label유저점수, 50, 24);
		AddChild(m_sprite유저박스, m_font유저고, 196, 28);
		AddChild(m_sprite유저박스, m_font유저흔듬, 232, 28);
		AddChild(m_sprite유저박스, m_font유저뻑, 268, 28);
	}

	public void Init() {
		
		fn_배경화면변경();
		// Both highlights keep blinking while hidden, so Update only has to toggle visibility; the
		// stopAllActions inside fn_턴애니메이션시작 keeps repeated Init calls from stacking loops.
		fn_턴애니메이션시작(m_sprite컴턴);
		fn_턴애니메이션시작(m_sprite유저턴);
		fn_나뭇잎액션();
		
		m_sprite컴턴.setVisible(false);
		m_sprite유저턴.setVisible(false);
		
		// Value 1 shows the mark in m_sprite유저박스; any other value shows it in m_sprite컴박스.
		if (gameGlobals.m_i현재게임선 == 1) {
			m_sprite컴선.setVisible(false);
			m_sprite유저선.setVisible(true);
		} else {
			m_sprite컴선.setVisible(true);
			m_sprite유저선.setVisible(false);
		}		
	}

	public void Update() {				
		
		// 컴퓨터 점수
		if (gameGlobals.m_컴게임매니저.m_lScale > 1)
	    {
	        // The multiplier is shown only above 1: score 7 with m_lScale 2 gives "7점x2배", while
	        // m_lScale 1 or less gives just "7점".
	        m_s컴점수 = String.format("%d점x%d배", gameGlobals.m_컴게임매니저.m_iScore, gameGlobals.m_컴게임매니저.m_lScale);	        
	    }
	    else
	    {   
	        m_s컴점수 = String.format("%d점", gameGlobals.m_컴게임매니저.m_iScore);	        
	    }
		m_label컴점수.setString(m_s컴점수);	

		m_label컴머니.setString(gameGlobals.fn_컴머니스트링());

		// 유저 점수
		if (gameGlobals.m_유저게임매니저.m_lScale > 1)
		{
			m_s유저점수 = String.format("%d점x%d배", gameGlobals.m_유저게임매니저.m_iScore, gameGlobals.m_유저게임매니저.m_lScale);	        
		}
		else
		{   
			m_s유저점수 = String.format("%d점", gameGlobals.m_유저게임매니저.m_iScore);	        
		}
		m_label유저점수.setString(m_s유저점수);	 	

		m_label유저머니.setString(gameGlobals.fn_유저머니스트링());	
		
		
		// Each counter icon is shown only for a positive count; otherwise it is hidden and its
		// number blanked with a space.
		if (gameGlobals.m_컴게임매니저.m_iGo > 0) {
			m_sprite컴고.setVisible(true);
			m_font컴고.SetText(Integer.toString(gameGlobals.m_컴게임매니저.m_iGo));
		} else {
			m_sprite컴고.setVisible(false);
			m_font컴고.SetText(" ");
		}
		
		// This icon counts m_iShake and m_iBomb together, e.g. 1 and 2 display "3"; it appears
		// whenever the sum is positive.
		if (gameGlobals.m_컴게임매니저.m_iShake + gameGlobals.m_컴게임매니저.m_iBomb > 0) {
			m_sprite컴흔듬.setVisible(true);
			m_font컴흔듬.SetText(Integer.toString(gameGlobals.m_컴게임매니저.m_iShake + gameGlobals.m_컴게임매니저.m_iBomb));
		} else {
			m_sprite컴흔듬.setVisible(false);
			m_font컴흔듬.SetText(" ");
		}
		
		if (gameGlobals.m_컴게임매니저.m_iBBuk > 0) {
			m_sprite컴뻑.setVisible(true);
			m_font컴뻑.SetText(Integer.toString(gameGlobals.m_컴게임매니저.m_iBBuk));
		} else {
			m_sprite컴뻑.setVisible(false);
			m_font컴뻑.SetText(" ");
		}
		
		if (gameGlobals.m_유저게임매니저.m_iGo > 0) {
			m_sprite유저고.setVisible(true);
			m_font유저고.SetText(Integer.toString(gameGlobals.m_유저게임매니저.m_iGo));
		} else {
			m_sprite유저고.setVisible(false);
			m_font유저고.SetText(" ");
		}		
		
		if (gameGlobals.m_유저게임매니저.m_iShake + gameGlobals.m_유저게임매니저.m_iBomb > 0) {
			m_sprite유저흔듬.setVisible(true);
			m_font유저흔듬.SetText(Integer.toString(gameGlobals.m_유저게임매니저.m_iShake + gameGlobals.m_유저게임매니저.m_iBomb));
		} else {
			m_sprite유저흔듬.setVisible(false);
			m_font유저흔듬.SetText(" ");
		}
		
		if (gameGlobals.m_유저게임매니저.m_iBBuk > 0) {
			m_sprite유저뻑.setVisible(true);
			m_font유저뻑.SetText(Integer.toString(gameGlobals.m_유저게임매니저.m_iBBuk));
		} else {
			m_sprite유저뻑.setVisible(false);
			m_font유저뻑.SetText(" ");
		}		
		
		// Exactly one turn highlight is visible: value 1 selects m_sprite유저턴, every other value
		// m_sprite컴턴.
		if (gameGlobals.m_i현재턴유저 == 1) {
			m_sprite컴턴.setVisible(false);
			m_sprite유저턴.setVisible(true);
		} else {
			m_sprite컴턴.setVisible(true);
			m_sprite유저턴.setVisible(false);
		}			
	}
	
	/**
	 * Loops a one-second blink, a 0.5 s fade in then a 0.5 s fade out repeated forever, after
	 * stopping whatever actions the sprite was already running.
	 */
	public void fn_턴애니메이션시작(CCSprite sprite) {
		CCFadeIn fadeIn = CCFadeIn.action(0.5f);
        CCFadeOut fadeOut = CCFadeOut.action(0.5f);
        CCSequence seq = CCSequence.actions(fadeIn, fadeOut);
        CCRepeatForever rep = CCRepeatForever.action(seq);
        
		sprite.stopAllActions();
		sprite.runAction(rep);
	}
	
	public void fn_배경화면변경() {
		
		// Music is requested on every call, even when the stage is unchanged; only the texture
		// swaps are gated by the comparison.
		SoundPlayManager.fn_배경음_게임(gameGlobals.m_i스테이지);	
		if (m_iStage != gameGlobals.m_i스테이지) {			
			m_iStage = gameGlobals.m_i스테이지;
			
			// Stage 3, for example, loads menu/bg_game3.jpg for the background and
			// menu/plant_3.png for both leaves.
			ChangeSpriteTexture(m_sprite배경, String.format("menu/bg_game%d.jpg", m_iStage));	
			ChangeSpriteTexture(m_sprite나뭇잎1, String.format("menu/plant_%d.png", m_iStage));
			ChangeSpriteTexture(m_sprite나뭇잎2, String.format("menu/plant_%d.png", m_iStage));
		}
		
	}
	
	public void fn_나뭇잎액션() {
		
		// Rotates 3 degrees over 3 s and then back by 3, netting zero per 6-second cycle, so the
		// leaf sways without drifting.
		CCRotateBy rotate1 = CCRotateBy.action(3.0f, 3.0f);	
		CCRotateBy rotate2 = CCRotateBy.action(3.0f, -3.0f);
		CCSequence seq = CCSequence.actions(rotate1, rotate2);
		CCRepeatForever rep = CCRepeatForever.action(seq);		
		m_sprite나뭇잎1.stopAllActions();
		m_sprite나뭇잎1.runAction(rep);
		
		// The second leaf gets its own new action objects running the opposite direction first, so
		// the two leaves sway in mirror phase.
		rotate1 = CCRotateBy.action(3.0f, -3.0f);	
		rotate2 = CCRotateBy.action(3.0f, 3.0f);
		seq = CCSequence.actions(rotate1, rotate2);
		rep = CCRepeatForever.action(seq);		
		m_sprite나뭇잎2.stopAllActions();
		m_sprite나뭇잎2.runAction(rep);
		
	}
}
