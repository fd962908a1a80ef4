package com.vallenix.Framework;

public interface PopupListener {
	/** The popup has closed; iButton is Popup.BUTTON_YES, BUTTON_NO or BUTTON_NONE. */
	void onComplete(Popup_Base popup, int iButton);
}
