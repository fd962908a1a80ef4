/*
 * Builds a modal box with a dimmed backdrop, a title, a message, a Yes sprite, a No sprite and one
 * extra button, m_sprite모어. The constructor builds the sprite tree once. onEnter plays the pop-in
 * action on the box. The touch handlers here react only to m_sprite모어, which opens a store page in
 * the browser.
 */
package com.belrolia.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임종료 extends Popup_Base{

	AppStartActivity	MainActivity = S.MainActivity;
	SceneManager		SceneManager = S.SceneManager;
	G					gameData = S.G;
	U					utils = S.U;
	
	CCSprite			m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCSprite			m_sprite모어 = MakeSprite("popup/pop_btn22.png");

	CCLabel				m_label타이틀 = MakeLabel("게임 종료", 382, 44, CENTER, 40, ccWHITE3);
	CCLabel				m_label멘트 = MakeLabel("게임을 종료하겠습니까?", 382, 28, CENTER, 24, ccWHITE3);

	public Popup_게임종료(PopupListener m_Listener) {
		super(240, 346, m_Listener);

		// m_spriteYes and m_spriteNo are not declared in this class, so they are assigned here,
		// before the AddChild calls below place them on the box.
		m_spriteYes = MakeSprite("popup/pop_btn18.png");
		m_spriteNo = MakeSprite("popup/pop_btn16.png");
		
		// The color layer is added before the box so that it sits underneath it and darkens the
		// scene behind.
		AddChild(this, MakeColorLayer(ccBLACK4, 120));
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		
		AddChild(m_sprite팝업, m_label타이틀, 0, 28);
		AddChild(m_sprite팝업, m_sprite모어, 106, 118);
		AddChild(m_sprite팝업, m_label멘트, 0, 216); 
		AddChild(m_sprite팝업, m_spriteYes, 52, 296);
		AddChild(m_sprite팝업, m_spriteNo, 202, 296);
	}
		
	@Override
	public void onEnter() {
		super.onEnter();
		
		gameData.fn_팝업시작액션(m_sprite팝업);	//Pop In Action
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		if( TouchDownCheck(m_sprite모어, x, y) )
			ButtonDownEffect(m_sprite모어, true);
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		// The base handler runs first. A release on m_sprite모어 then opens the browser, and the
		// popup stays open.
		super.onTouchUp(x, y);
					
		if( TouchUpCheck(m_sprite모어, x, y) )
			utils.CallWebBrowser("https://play.google.com/store/apps/dev?id=0000000000000000000");
	}

}
