// Stand-in for the rewarded-video ad service behind com.vallenix.ads.VideoAds, which can't be had here: without
// a network connection it answers -1, else it reports the video watched (1). It shows nothing.
package com.vallenix.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.cocos2d.nodes.CCDirector;

public class VideoAds {
	private static VideoAds m_instance;

	public static VideoAds GetInstance() {
		if (m_instance == null)
			m_instance = new VideoAds();
		return m_instance;
	}

	@SuppressWarnings("deprecation")
	public void Play(VideoAdsListener listener) {
		ConnectivityManager cm = (ConnectivityManager) CCDirector.sharedDirector().getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		listener.onVideoView(info != null && info.isConnected() ? 1 : -1);
	}
}
