/*
 * Stand-in for an ad SDK that can't be had here: it starts nothing and shows no ads.
 */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
