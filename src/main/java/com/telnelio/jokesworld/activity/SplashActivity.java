/*
 * Shows a logo, then a splash layout, then opens JokesListActivity and finishes itself, with the
 * timing driven by a background thread. It also loads a font and stores it in the Utills singleton
 * before the list screen appears.
 */
package com.telnelio.jokesworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.telnelio.jokesworld.R;
import com.telnelio.jokeworld.helper.Utills;

public class SplashActivity extends Activity {

	/**
	 * Created on the main thread, so the background thread sends it a message to swap the layout
	 * instead of calling setContentView itself.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			setContentView(R.layout.splash_screen);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.companylogo);

		// Shows the company logo, switches to the splash layout after 1.5 s
		// and opens the jokes list after 3 s
		Thread splashThread = new Thread() {
			@Override
			public void run() {

				int waited = 0;
				try {
					// Thirty 100 ms steps make 3 s. From waited 1600 on, every step sends a
					// message, so the splash layout is set 15 times.
					while (waited < 3000) {
						sleep(100);
						waited += 100;
						if (waited > 1500) {
							myHandler.sendEmptyMessage(0);
						}
					}
				} catch (InterruptedException e) {
				} finally {
					// Runs after the full wait or after an interrupt, so the list screen opens
					// either way.
					finish();
					Intent intent = new Intent(SplashActivity.this,
							JokesListActivity.class);

					startActivity(intent);
				}
			}

		};
		splashThread.start();
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/upcjb.ttf");
		Utills.getInstance(getApplicationContext()).setTypeface(typeface);
		super.onCreate(savedInstanceState);
	}
}
