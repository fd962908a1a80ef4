package com.vallenix.Framework;

public interface Listener {
	/** The effect has ended. */
	void onComplete();
}
