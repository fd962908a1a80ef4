package com.vallenix.igaworks;

/**
 * Told what became of a LiveOps popup shown with LiveOps.ShowNotiPopup.
 */
public interface NotiPopupListener {
    void onClosed();

    void onClick();
}
