/*
 * Shows the same box layout as the exit popup, but with no dimming layer and no extra button: a
 * title, a two-line message and the Yes and No sprites. The pop-in action starts in onEnter, and
 * the class overrides no touch handlers.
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

public class Popup_게임중지 extends Popup_Base{

	AppStartActivity	MainActivity = S.MainActivity;
	SceneManager		SceneManager = S.SceneManager;
	G					gameData = S.G;
	U					utils = S.U;
	
	CCSprite			m_sprite팝업 = MakeSprite("popup/pop_box0.png");

	CCLabel				m_label타이틀 = MakeLabel("포기?", 382, 44, CENTER, 40, ccWHITE3);
	/**
	 * The message contains a line break, so its label is 108 high instead of 28 and is placed at
	 * 132 rather than 216.
	 */
	CCLabel				m_label멘트 = MakeLabel("게임을 \n포기하겠습니까?", 382, 108, CENTER, 24, ccWHITE3);

	public Popup_게임중지(PopupListener m_Listener) {
		super(240, 346, m_Listener);

		m_spriteYes = MakeSprite("popup/pop_btn19.png");
		m_spriteNo = MakeSprite("popup/pop_btn25.png");
				
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		
		AddChild(m_sprite팝업, m_label타이틀, 0, 28);
		AddChild(m_sprite팝업, m_label멘트, 0, 132); 
		AddChild(m_sprite팝업, m_spriteYes, 52, 296);
		AddChild(m_sprite팝업, m_spriteNo, 202, 296);
	}
		
	@Override
	public void onEnter() {
		super.onEnter();
		
		gameData.fn_팝업시작액션(m_sprite팝업);	//Pop In Action
	}
	
}
