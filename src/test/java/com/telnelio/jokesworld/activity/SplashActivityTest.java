/*
 * Follows the launcher's start activity through real time. A first image shows; after at least 1.5
 * seconds a second image takes its place; after at least 3 seconds the activity finishes, having
 * started the jokes list. The test also expects the Utills typeface to be loaded as soon as the
 * activity is set up.
 */
package com.telnelio.jokesworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telnelio.jokesworld.R;
import com.telnelio.jokeworld.helper.Utills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Before
	public void setUp() throws Exception {
		UtillsReset.reset();
	}

	@Test
	public void showsLogoThenSplashThenOpensJokesList() throws Exception {
		long start = System.currentTimeMillis();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telnelio.jokesworld");
		// The manifest must name SplashActivity as the launcher entry for this package.
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		assertNotNull(activity.findViewById(R.id.imageView1));
		assertNotNull(Utills.getInstance(activity).getTypeface());

		// Polls with real sleeps because the splash steps are timed. The 10-second cap keeps a
		// stalled screen from hanging the test, after which the asserts below fail.
		while (activity.findViewById(R.id.ImageView01) == null && System.currentTimeMillis() - start < 10000) {
			idle();
		}
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertNull(activity.findViewById(R.id.imageView1));
		assertNotNull(activity.findViewById(R.id.ImageView01));

		while (!activity.isFinishing() && System.currentTimeMillis() - start < 10000) {
			idle();
		}
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(JokesListActivity.class.getName(), next.getComponent().getClassName());
	}

	private static void idle() throws InterruptedException {
		// Each round waits 50 ms of real time, then runs any work that has reached the main
		// looper, so timed changes can take effect.
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
