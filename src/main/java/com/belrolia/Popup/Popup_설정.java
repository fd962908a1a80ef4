/*
 * A settings dialog that toggles the static music and sound flags in AceHelper, opens a privacy
 * page in the browser, and opens Popup_등급분류. The stage number passed in is used only to restart
 * the main music when music is switched back on. The two fn_ methods keep the button images in
 * step with the flags. They run once in the constructor and again after each toggle.
 */
package com.belrolia.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_설정 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameData = S.G;
	U utils = S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box0.png");
	CCSprite m_sprite배경음 = MakeSprite("popup/set_btn0.png");
	CCSprite m_sprite효과음 = MakeSprite("popup/set_btn2.png");
	CCSprite m_sprite개인정보 = MakeSprite("popup/set_btn4.png");
	CCSprite m_sprite등급분류 = MakeSprite("popup/set_btn5.png");
	CCLabel m_label타이틀 = MakeLabel("설정", 382, 44, CENTER, 40, ccWHITE3);

	/**
	 * Passed to SoundPlayManager.fn_배경음_메인 when music is turned back on.
	 */
	int m_iStage;

	public Popup_설정(int stage, PopupListener listener) {
		super(240, 346, listener);

		m_iStage = stage;

		m_spriteNo = MakeSprite("popup/pop_btn16.png");

		AddChild(this, MakeColorLayer(ccBLACK4, 120));
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 28);
		AddChild(m_sprite팝업, m_sprite배경음, 80, 86);
		AddChild(m_sprite팝업, m_sprite효과음, 80, 136);
		AddChild(m_sprite팝업, m_sprite개인정보, 80, 186);
		AddChild(m_sprite팝업, m_sprite등급분류, 80, 236);
		AddChild(m_sprite팝업, m_spriteNo, 128, 296);

		// The sprites are created with their "on" textures, so these calls swap in the "off"
		// images when a flag is already false at open.
		fn_배경음이미지변경();
		fn_효과음이미지변경();
	}

	public void onEnter() {
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);
	}

	public void onTouchDown(float fX, float fY) {
		super.onTouchDown(fX, fY);

		// The else-if chain gives the press effect to at most one button, the first hit in this
		// order.
		if (TouchDownCheck(m_sprite배경음, fX, fY)) {
			ButtonDownEffect(m_sprite배경음, true);
		} else if (TouchDownCheck(m_sprite효과음, fX, fY)) {
			ButtonDownEffect(m_sprite효과음, true);
		} else if (TouchDownCheck(m_sprite개인정보, fX, fY)) {
			ButtonDownEffect(m_sprite개인정보, true);
		} else if (TouchDownCheck(m_sprite등급분류, fX, fY)) {
			ButtonDownEffect(m_sprite등급분류, true);
		}

	}

	public void onTouchUp(float fX, float fY) {
		super.onTouchUp(fX, fY);

		if (TouchUpCheck(m_sprite배경음, fX, fY)) {
			// Flips the flag, the same as negating it.
			AceHelper.m_bBGM = (AceHelper.m_bBGM) ? false : true;

			// Playback starts or stops at once, so the change is heard while the dialog is still
			// open.
			if (AceHelper.m_bBGM)
				SoundPlayManager.fn_배경음_메인(m_iStage);
			else
				SoundPlayManager.fn_배경음_중지();

			fn_배경음이미지변경();
		} else if (TouchUpCheck(m_sprite효과음, fX, fY)) {
			// Unlike music, only the flag and the image change here; nothing is started or
			// stopped.
			AceHelper.m_bSound = (AceHelper.m_bSound) ? false : true;

			fn_효과음이미지변경();
		} else if (TouchUpCheck(m_sprite개인정보, fX, fY)) {
			utils.CallWebBrowser("https://privacy.example/");
		} else if (TouchUpCheck(m_sprite등급분류, fX, fY)) {
			// Opened with no listener, so this popup is not told when the grade popup closes.
			Popup.Show(new Popup_등급분류(null));
		}
	}

	/**
	 * Texture 0 means music is on and texture 1 means it is off; the sound button uses 2 and 3 in
	 * the same way.
	 */
	public void fn_배경음이미지변경() {
		if (AceHelper.m_bBGM)
			ChangeSpriteTexture(m_sprite배경음, "popup/set_btn0.png");
		else
			ChangeSpriteTexture(m_sprite배경음, "popup/set_btn1.png");
	}

	public void fn_효과음이미지변경() {
		if (AceHelper.m_bSound)
			ChangeSpriteTexture(m_sprite효과음, "popup/set_btn2.png");
		else
			ChangeSpriteTexture(m_sprite효과음, "popup/set_btn3.png");
	}
}
