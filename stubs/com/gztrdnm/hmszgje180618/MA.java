/*
 * Stand-in for an ad SDK that can't be had here. It never has an ad: a smart wall request finds
 * none and tells its listener so, and showing a cached ad fails because nothing is cached.
 */
package com.gztrdnm.hmszgje180618;

import android.app.Activity;

public class MA {

	private AdListener listener;

	public MA(Activity activity, AdListener listener, boolean testMode) {
		this.listener = listener;
	}

	public void callSmartWallAd() {
		listener.noAdAvailableListener();
	}

	public void showCachedAd(Activity activity, AdListener.AdType adType) throws Exception {
		throw new Exception("No cached ad: " + adType);
	}
}
