/*
 * Displays a static grade image under a title, with a close button, and starts the shared opening
 * action on enter. Unlike the other dialogs, it adds no dimming color layer behind the box.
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

public class Popup_등급분류 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameData = S.G;
	U utils = S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCLabel m_label타이틀 = MakeLabel("등급분류정보", 382, 44, CENTER, 40, ccWHITE3);

	public Popup_등급분류(PopupListener listener) {
		super(240, 346, listener);

		m_spriteNo = MakeSprite("popup/pop_btn16.png");

		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 28);
		// The image is added by path and kept in no field, since it never changes after
		// construction.
		AddChild(m_sprite팝업, "popup/grade.png", 32, 86);
		AddChild(m_sprite팝업, m_spriteNo, 128, 296);
	}

	public void onEnter() {
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);
	}
}
