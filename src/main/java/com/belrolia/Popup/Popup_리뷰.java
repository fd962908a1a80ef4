/*
 * Asks the player for a review, showing a mark image, a three-line message, and yes and no
 * buttons. The class defines no touch handlers, so button presses are handled by the inherited
 * Popup_Base methods.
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

public class Popup_리뷰 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameData = S.G;
	U utils = S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCLabel m_label멘트 = MakeLabel("", 382, 128, CENTER, 24, ccWHITE3);

	public Popup_리뷰(PopupListener listener) {
		super(240, 346, listener);

		m_label멘트.setString("잠깐 리뷰를 부탁드려도 될까요? \n여러분의 리뷰는 개발자에게 \n아주 큰 도움이 됩니다.");
		// Both base-class button fields are replaced with review-specific images before they are
		// attached at the two bottom positions.
		m_spriteYes = MakeSprite("popup/pop_btn20.png");
		m_spriteNo = MakeSprite("popup/pop_btn21.png");

		AddChild(this, MakeColorLayer(ccBLACK4, 120));
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, "popup/mark_review.png", 134, 20);
		AddChild(m_sprite팝업, m_label멘트, 0, 122);
		AddChild(m_sprite팝업, m_spriteYes, 52, 296);
		AddChild(m_sprite팝업, m_spriteNo, 202, 296);
	}

	public void onEnter() {
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);
	}
}
