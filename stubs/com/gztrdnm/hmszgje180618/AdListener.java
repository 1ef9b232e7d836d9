/*
 * Stand-in for the listener of an ad SDK that can't be had here. It holds only the members that
 * the app calls; see MA.
 */
package com.gztrdnm.hmszgje180618;

public interface AdListener {

	enum AdType {
		smartwall
	}

	void onSDKIntegrationError(String error);

	void onAdCached(AdType adType);

	void noAdAvailableListener();

	void onSmartWallAdClosed();

	void onAdError(String adType);

	void onSmartWallAdShowing();
}
