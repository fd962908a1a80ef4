package com.vallenix.ads;

public interface AdsListener {
	/** The ad has gone, or none was shown. */
	void onClosed();
}
