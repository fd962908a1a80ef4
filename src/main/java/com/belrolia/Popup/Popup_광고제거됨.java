/*
 * Counts down the time left on ad removal, recomputing it on every update as gameData.m_l광고제거시간
 * minus the current time. The result is shown as minutes and zero-padded seconds. Once the
 * deadline has passed, the label is pinned at 0:00. The only button is the base class's
 * m_spriteNo.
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

public class Popup_광고제거됨 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameData = S.G;
	U utils = S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box1.png");
	CCLabel m_label타이틀 = MakeLabel("광고 제거됨", 382, 44, CENTER, 40, ccWHITE3);
	CCLabel m_label멘트 = MakeLabel("", 382, 60, CENTER, 24, ccWHITE3);
	CCLabel m_label시간 = MakeLabel("", 382, 30, CENTER, 26, ccWHITE3);

	/**
	 * Scratch values, overwritten on every onUpdate call.
	 */
	int min, sec;
	long time;

	public Popup_광고제거됨(PopupListener listener) {
		super(240, 346, listener);

		m_label멘트.setString("보상형 광고를 제외한 \n모든 광고가 제거됐습니다.");
		m_spriteNo = MakeSprite("popup/pop_btn16.png");

		AddChild(this, MakeColorLayer(ccBLACK4, 120));
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 28);
		AddChild(m_sprite팝업, m_label멘트, 0, 132);
		AddChild(m_sprite팝업, m_label시간, 0, 192);
		AddChild(m_sprite팝업, m_spriteNo, 128, 296);
	}

	public void onEnter() {
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);
	}

	public void onUpdate(float delta) {
		super.onUpdate(delta);

		time = gameData.m_l광고제거시간 - System.currentTimeMillis();

		if (time > 0) {
			min = utils.GetMinuteL(time);
			sec = utils.GetSecondS(time);

			// %02d pads the seconds to two digits, so min 2 and sec 5 print as 2:05.
			m_label시간.setString(String.format("(남은 시간 %d:%02d)", min, sec));
		}
		else {
			m_label시간.setString("(남은 시간 0:00)");
		}

	}
}
