/*
 * Counts app launches in a private preferences file and shows a dialog asking for a rating once
 * the count reaches seven and at least three days have passed since the first recorded launch.
 * app_launched is the only entry point. It saves the new count and the first-launch time before it
 * decides whether to prompt. It then hands the same preferences to showRateDialog, so the Rate or
 * No thanks button can set a flag that makes every later call return at once.
 */
package com.telnelio.jokeworld.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough over enough days.
 */
public class AppRater {
	private static final String APP_PACKAGE = "com.telnelio.jokesworld";
	private static final int LAUNCHES_UNTIL_PROMPT = 7;
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final String PREFS_NAME = "apprater";
	private static final String KEY_DONT_SHOW = "dontshowagain";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(KEY_DONT_SHOW, false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		// A missing count reads as 0, so the first launch stores 1. The count keeps rising after
		// the prompt has appeared, so choosing Later brings the dialog back on the very next
		// launch.
		long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
		editor.putLong(KEY_LAUNCH_COUNT, launchCount);
		long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
		// Zero means no launch has been recorded yet. The first launch time is written only once
		// and is never moved forward.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
		}
		editor.commit();
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
				.setTitle("Rate Jokes World")
				.setMessage("If you enjoy Jokes World, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is committed before the store page is opened, so the prompt
						// stays off even if startActivity throws.
						prefs.edit().putBoolean(KEY_DONT_SHOW, true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + APP_PACKAGE)));
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(KEY_DONT_SHOW, true).commit();
					}
				})
				.show();
	}
}
