// Stand-in for the interstitial (full-screen) ad service that AppStartActivity shows, which can't be had here:
// Load() makes one ad ready; Show() uses it up and reports it closed at once. It shows nothing.
package com.vallenix.ads;

public class InterstitialAds {
	private static InterstitialAds m_instance;
	private boolean m_bLoaded;

	public static InterstitialAds GetInstance() {
		if (m_instance == null)
			m_instance = new InterstitialAds();
		return m_instance;
	}

	public void Load() {
		m_bLoaded = true;
	}

	public boolean IsLoaded() {
		return m_bLoaded;
	}

	public void Show(AdsListener listener) {
		m_bLoaded = false;
		listener.onClosed();
	}
}
