/*
 * Shows a dialog that offers to play a video ad, and on a completed view turns on gameData.m_b광고제거
 * with a deadline five minutes ahead. The constructor builds the layout on a dimmed color layer,
 * with the 네 sprite and the base class's m_spriteNo as the two buttons. Only a result of 1 changes
 * state and closes the popup; other results only show a toast, and the popup stays open so the
 * user can try again.
 */
package com.belrolia.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.ads.VideoAds;
import com.vallenix.ads.VideoAdsListener;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_광고제거 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameData = S.G;
	U utils = S.U;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box1.png");
	CCLabel m_label타이틀 = MakeLabel("광고 제거", 382, 44, CENTER, 40, ccWHITE3);
	CCLabel m_label멘트 = MakeLabel("", 382, 128, CENTER, 24, ccWHITE3);
	CCSprite m_sprite네 = MakeSprite("popup/pop_btn17.png");

	public Popup_광고제거(PopupListener listener) {
		super(240, 346, listener);

		// The embedded line breaks split the message into four lines inside the label's 382-pixel
		// width.
		m_label멘트.setString("동영상을 보고 \n보상형 광고를 제외한 \n모든 광고를 제거하겠습니까? \n(5분 지속)");
		m_spriteNo = MakeSprite("popup/pop_btn16.png");

		AddChild(this, MakeColorLayer(ccBLACK4, 120));
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_label타이틀, 0, 28);
		AddChild(m_sprite팝업, m_label멘트, 0, 122);
		AddChild(m_sprite팝업, m_sprite네, 52, 296);
		AddChild(m_sprite팝업, m_spriteNo, 202, 296);
	}

	public void onEnter() {
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);
	}

	public void onTouchDown(float fX, float fY) {
		super.onTouchDown(fX, fY);

		if (TouchDownCheck(m_sprite네, fX, fY)) {
			ButtonDownEffect(m_sprite네, true);
		}
	}

	public void onTouchUp(float fX, float fY) {
		super.onTouchUp(fX, fY);

		if (TouchUpCheck(m_sprite네, fX, fY)) {
			// The popup reacts only inside this callback, once the video reports a result code.
			VideoAds.GetInstance().Play(new VideoAdsListener() {
				@Override
				public void onVideoView(int iResult) {
					if (iResult == 1) {
						// 300000 ms is 5 × 60 × 1000, five minutes; it is added to the current
						// epoch time to get an absolute deadline that Popup_광고제거됨 later counts
						// down against.
						long time = 300000;
						gameData.m_b광고제거 = true;
						gameData.m_l광고제거시간 = System.currentTimeMillis() + time;
						ToastMessage.Show("광고가 제거됐습니다.");

						// The yes result is recorded before onClose so the close carries it.
						m_iButton = Popup.BUTTON_YES;
						onClose();
					} else if (iResult == 0) {
						ToastMessage.Show("동영상을 불러오지 못했습니다.");

					} else if (iResult == 2) {
						ToastMessage.Show("동영상 시청이 취소되었습니다.");

					} else if (iResult == -1) {
						ToastMessage.Show("네트워크 연결을 확인하세요.");
					}
				}
			});
		}
	}
}
