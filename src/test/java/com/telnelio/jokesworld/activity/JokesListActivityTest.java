/*
 * Robolectric tests of the category grid screen: its ten cells and what tapping one opens, the
 * products icon, the back button when no ad is cached, and the rate prompt that the tests expect
 * to run on each launch of this screen. Each test starts from a reset Utills. The rate tests drive
 * the prompt by launching the activity repeatedly and rewriting the stored first-launch time, then
 * count the dialogs that Robolectric has recorded as shown.
 */
package com.telnelio.jokesworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.jokesworld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JokesListActivityTest {

	/**
	 * Expected labels in grid order; the tenth cell is Favorites.
	 */
	private static final String[] NAMES = { "Santa Jokes", "Little Jhonny Jokes", "Hindi Jokes",
			"Adult jokes", "Doctor jokes", "Animal Jokes", "Lawyer Jokes", "Police Jokes",
			"Teacher Jokes", "Favorites" };
	private static final int[] ICONS = { R.drawable.santa_icon, R.drawable.johnny_icon,
			R.drawable.hindi_icon, R.drawable.adult_icon, R.drawable.doctor_icon,
			R.drawable.elepahant_icon, R.drawable.lawyer_icon, R.drawable.police_icon,
			R.drawable.teacher_icon, R.drawable.bookmark_icon };

	@Before
	public void setUp() throws Exception {
		UtillsReset.reset();
	}

	/**
	 * setup() takes the activity through create, start and resume, so each call is one launch as
	 * far as the rate prompt is concerned.
	 */
	private JokesListActivity launch() {
		return Robolectric.buildActivity(JokesListActivity.class).setup().get();
	}

	@Test
	public void gridShowsCategoriesAndOpensTheTappedOne() {
		JokesListActivity activity = launch();
		GridView grid = (GridView) activity.findViewById(R.id.positionListViewId);
		// getChildCount counts only cells that have been laid out, so this also expects all ten to
		// fit on the screen.
		assertEquals(10, grid.getChildCount());
		for (int i = 0; i < 10; i++) {
			View cell = grid.getChildAt(i);
			assertEquals(NAMES[i], ((TextView) cell.findViewById(R.id.positionTextViewId)).getText().toString());
			BitmapDrawable icon = (BitmapDrawable) ((ImageView) cell.findViewById(R.id.posImgViewID)).getDrawable();
			assertEquals(ICONS[i], shadowOf(icon.getBitmap()).getCreatedFromResId());
		}

		// Position 5 is Animal Jokes, so the started intent should carry index 5 and that title.
		grid.performItemClick(grid.getChildAt(5), 5, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(JokesWorldActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("index", -1));
		assertEquals("Animal Jokes", intent.getStringExtra("title"));
	}

	@Test
	public void productIconOpensProducts() {
		JokesListActivity activity = launch();
		activity.findViewById(R.id.productIcon).performClick();
		assertEquals(ProductActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backClosesTheGridWhenNoAdIsCached() {
		JokesListActivity activity = launch();
		// With no ad cached, back is expected to finish the activity directly.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ratePromptShowsOnSeventhLaunchOnceThreeDaysHavePassed() {
		launch();
		// The first launch has just recorded the time, which is now moved four days back. Launches
		// two to six stay under seven and show nothing, and the seventh shows exactly one dialog.
		backdateFirstLaunch(4);
		for (int i = 2; i <= 6; i++) {
			launch();
		}
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void ratePromptWaitsThreeDays() {
		for (int i = 1; i <= 7; i++) {
			launch();
		}
		// All seven launches fall inside the first three days. With the first launch only two days
		// back, the eighth must still show no prompt, even though the count is past seven.
		backdateFirstLaunch(2);
		launch();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void ratePromptButtons() {
		// After launch seven the prompt shows. Later leaves the flag unset, so launch eight shows
		// a second dialog.
		launchSixTimesOverThreeDays();
		launch();
		press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
		launch();
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		JokesListActivity activity = launch();
		// Rate on the ninth launch's dialog opens the store page and sets the flag, so launch ten
		// adds no dialog and the total stays at three.
		press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.telnelio.jokesworld", market.getDataString());
		launch();
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void ratePromptNoThanksStopsAsking() {
		launchSixTimesOverThreeDays();
		launch();
		AlertDialog dialog = latestDialog();
		// No thanks closes the dialog and sets the flag, so the next two launches add nothing.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		launch();
		launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	private void launchSixTimesOverThreeDays() {
		for (int i = 1; i <= 6; i++) {
			launch();
		}
		backdateFirstLaunch(3);
	}

	private static AlertDialog latestDialog() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		// The latest dialog must still be on screen, not merely one that was shown earlier.
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Button handlers run through the main looper, so idling lets them finish before the test
		// checks their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Moves the first launch that the rate prompt keeps the given number of days into the past. */
	private static void backdateFirstLaunch(int days) {
		Context context = RuntimeEnvironment.getApplication();
		// This writes the same file and key that AppRater reads. It takes off one more second so
		// that AppRater's >= check holds even when the clock has barely moved; for example, 3 days
		// gives now minus 259,201,000 ms.
		context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - days * 24L * 60 * 60 * 1000 - 1000)
				.commit();
	}
}
