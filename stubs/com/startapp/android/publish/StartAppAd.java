/*
 * Stand-in for an ad SDK that can't be had here: it shows no ads, so its lifecycle calls do
 * nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
