package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.PopupManager;

/**
 * Opens popups over the running scene, with or without the popup sound.
 */
public class Popup {
	public static final int BUTTON_NONE = 0;
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_NO = 2;

	public static void Show(Popup_Base popup) {
		Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		ShowNoSound(popup);
	}

	public static void ShowNoSound(Popup_Base popup) {
		PopupManager.GetCurrent().Add(popup);
	}
}
