package com.vallenix.ads;

public interface VideoAdsListener {
	/** 1 watched, 0 not loaded, 2 cancelled, -1 no network. */
	void onVideoView(int iResult);
}
