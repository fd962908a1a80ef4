/*
 * A full-screen cross-promotion popup whose banner image is chosen by index, with a bottom bar
 * holding a go button and a close button. Close calls onClose. The go button opens a store page
 * chosen by the same index, only for indexes 1 through 5, and leaves the popup open. Touch-down
 * gives the press effect, and touch-up performs the action.
 */
package com.belrolia.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;

import org.cocos2d.nodes.CCSprite;

public class Popup_크로스 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameData = S.G;
	U utils = S.U;

	CCSprite m_sprite바로가기 = MakeSprite("cross/btn_play.png");
	CCSprite m_sprite닫기 = MakeSprite("cross/btn_closs.png");

	int m_iIndex;

	CCSprite m_sprite배너;

	// index selects the promoted banner image and its store page
	public Popup_크로스(int index, PopupListener listener) {
		super(0, 0, listener);

		m_iIndex = index;

		// For example, index 3 loads cross/banner_3.png; the index is not checked, so a matching
		// image must exist.
		m_sprite배너 = MakeSprite(String.format("cross/banner_%d.png", m_iIndex));

		AddChild(this, m_sprite배너);
		// The bar sits at y 750, and both buttons at y 756 lie on it.
		AddChild(this, "cross/bar.png", 0, 750);
		AddChild(this, m_sprite바로가기, 248, 756);
		AddChild(this, m_sprite닫기, 386, 756);
	}

	public void onTouchDown(float fX, float fY) {
		super.onTouchDown(fX, fY);

		// Close is tested first, so it wins if the two buttons' areas overlap.
		if (TouchDownCheck(m_sprite닫기, fX, fY))
			ButtonDownEffect(m_sprite닫기, true);
		else if (TouchDownCheck(m_sprite바로가기, fX, fY))
			ButtonDownEffect(m_sprite바로가기, true);
	}

	public void onTouchUp(float fX, float fY) {
		super.onTouchUp(fX, fY);

		if (TouchUpCheck(m_sprite닫기, fX, fY)) {
			onClose();
		} else if (TouchUpCheck(m_sprite바로가기, fX, fY)) {
			// Opening a store page does not close the popup.
			switch (m_iIndex) {
			case 1:
				utils.CallWebBrowser("market://details?id=com.example.publisher1.gostop_time");
				break;
			case 2:
				utils.CallWebBrowser("market://details?id=com.example.publisher2.gostop_short");
				break;
			case 3:
				utils.CallWebBrowser("market://details?id=kr.example.publisher3.gostop_p");
				break;
			case 4:
				utils.CallWebBrowser("market://details?id=kr.example.publisher4.gostop_revenge");
				break;
			case 5:
				utils.CallWebBrowser("market://details?id=com.example.publisher1.gostop_free");
				break;
			// An index outside 1 to 5 makes the go button do nothing.
			default:
				break;
			}
		}
	}
}
