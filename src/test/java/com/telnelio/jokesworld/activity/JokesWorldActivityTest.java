/*
 * Robolectric tests of the joke reader screen, opened with the index and title extras that the
 * grid sends. They cover paging with the arrows and the arrows' visibility at each end, and
 * bookmarks kept per category and page. They also cover the favorites view built from bookmarks in
 * every category, and the share, copy, products and back buttons. Each test starts with Utills
 * reset so bookmarks from earlier tests don't carry over. currentJoke finds the visible page by
 * its offset, because the pager keeps neighbouring pages as children too.
 */
package com.telnelio.jokesworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.jokesworld.R;
import com.telnelio.jokeworld.helper.Utills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JokesWorldActivityTest {

	/** The first words of each joke in res/raw/jokes, in order. */
	private static final String[] SANTA = { "Santa bought a new calendar", "Santa put his watch",
			"Santa asked the shopkeeper", "Santa took a ladder" };

	@Before
	public void setUp() throws Exception {
		UtillsReset.reset();
	}

	private JokesWorldActivity open(int index, String title) {
		// The reader screen is expected to take its category from index and its header text from
		// title.
		Intent intent = new Intent().putExtra("index", index).putExtra("title", title);
		return Robolectric.buildActivity(JokesWorldActivity.class, intent).setup().get();
	}

	@Test
	public void readsACategoryPageByPageWithTheArrows() {
		JokesWorldActivity activity = open(JokesWorldActivity.ID_SANTA, "Santa Jokes");
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		View left = activity.findViewById(R.id.leftArrow);
		View right = activity.findViewById(R.id.rightArrow);
		assertEquals("Santa Jokes", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		ImageView header = (ImageView) activity.findViewById(R.id.titleImage);
		assertEquals(R.drawable.santa, shadowOf(header.getDrawable()).getCreatedFromResId());
		assertEquals(SANTA.length, pager.getAdapter().getCount());

		// The left arrow is hidden on page 0, and the loop expects the right arrow to be hidden
		// only on the last page.
		assertEquals(View.INVISIBLE, left.getVisibility());
		for (int page = 0; page < SANTA.length; page++) {
			assertEquals(page, pager.getCurrentItem());
			assertTrue(currentJoke(pager).startsWith(SANTA[page]));
			assertEquals(page == SANTA.length - 1 ? View.INVISIBLE : View.VISIBLE, right.getVisibility());
			right.performClick();
		}
		assertEquals(View.VISIBLE, left.getVisibility());
		// The last right click, made on the final page, is expected not to move past it, so one
		// left click lands on page 4 - 2 = 2.
		left.performClick();
		assertEquals(SANTA.length - 2, pager.getCurrentItem());
	}

	@Test
	public void bookmarkFollowsThePage() {
		JokesWorldActivity activity = open(JokesWorldActivity.ID_JOHNNY, "Little Jhonny Jokes");
		CheckBox bookmark = (CheckBox) activity.findViewById(R.id.bookmarkId);
		Utills utills = Utills.getInstance(activity);

		// This bookmarks page 0 and moves right. The box should show page 1's unbookmarked state,
		// moving back should restore the tick, and a second click clears page 0.
		bookmark.performClick();
		assertTrue(utills.isJokeBookmarked(JokesWorldActivity.ID_JOHNNY, 0));
		activity.findViewById(R.id.rightArrow).performClick();
		assertFalse(bookmark.isChecked());
		assertFalse(utills.isJokeBookmarked(JokesWorldActivity.ID_JOHNNY, 1));
		activity.findViewById(R.id.leftArrow).performClick();
		assertTrue(bookmark.isChecked());
		bookmark.performClick();
		assertFalse(utills.isJokeBookmarked(JokesWorldActivity.ID_JOHNNY, 0));
	}

	@Test
	public void favoritesShowsJokesBookmarkedInEveryCategory() {
		// The two bookmarks are made in separately opened activities, which share one Utills
		// instance and its stored bookmarks: Santa page 0 and Police page 1.
		JokesWorldActivity santa = open(JokesWorldActivity.ID_SANTA, "Santa Jokes");
		santa.findViewById(R.id.bookmarkId).performClick();
		JokesWorldActivity police = open(JokesWorldActivity.ID_POLICE, "Police Jokes");
		police.findViewById(R.id.rightArrow).performClick();
		police.findViewById(R.id.bookmarkId).performClick();

		JokesWorldActivity favorites = open(JokesWorldActivity.ID_FAVORITES, "Favorites");
		ViewPager pager = (ViewPager) favorites.findViewById(R.id.pager);
		assertEquals(View.INVISIBLE, favorites.findViewById(R.id.bookmarkId).getVisibility());
		// Favorites holds just these two, in no order the test relies on, so both page texts are
		// checked together. The bookmark box is hidden on this screen.
		assertEquals(2, pager.getAdapter().getCount());
		String first = currentJoke(pager);
		favorites.findViewById(R.id.rightArrow).performClick();
		String second = currentJoke(pager);
		assertTrue((first + second).contains(SANTA[0]));
		assertTrue((first + second).contains("A thief stole"));
	}

	@Test
	public void favoritesWithoutBookmarksShowsThePlaceholderAndSharesNothing() {
		JokesWorldActivity activity = open(JokesWorldActivity.ID_FAVORITES, "Favorites");
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// With no bookmarks the pager holds one placeholder page and the arrows and copy are
		// hidden. Sharing then only shows a toast and starts no activity.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(activity.getString(R.string.no_favorites_joke), currentJoke(pager));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.leftArrow).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.rightArrow).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.copy).getVisibility());

		activity.findViewById(R.id.shareIcon).performClick();
		assertEquals(activity.getString(R.string.no_share), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareSendsTheCurrentJoke() {
		JokesWorldActivity activity = open(JokesWorldActivity.ID_SANTA, "Santa Jokes");
		activity.findViewById(R.id.rightArrow).performClick();
		activity.findViewById(R.id.shareIcon).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Share wraps a plain-text ACTION_SEND intent in a chooser. The text is trimmed before the
		// check because page text may carry surrounding whitespace.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).trim().startsWith(SANTA[1]));
	}

	@Test
	public void copyPutsTheCurrentJokeOnTheClipboard() {
		JokesWorldActivity activity = open(JokesWorldActivity.ID_SANTA, "Santa Jokes");
		activity.findViewById(R.id.rightArrow).performClick();
		activity.findViewById(R.id.copy).performClick();

		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// After moving to page 1, clip item 0 should hold the second Santa joke, and the toast
		// reads Copy.
		assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim().startsWith(SANTA[1]));
		assertEquals("Copy", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void headerButtonsCloseTheScreenAndOpenProducts() {
		JokesWorldActivity activity = open(JokesWorldActivity.ID_DOCTOR, "Doctor jokes");
		activity.findViewById(R.id.productIcon).performClick();
		assertEquals(ProductActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The products icon is checked before back, because back is expected to finish the screen.
		activity.findViewById(R.id.backButton).performClick();
		assertTrue(activity.isFinishing());
	}

	/** The text of the page that the pager shows now. */
	private static String currentJoke(ViewPager pager) {
		// Idling first lets the pager finish layout and any scroll queued by arrow clicks, so page
		// offsets are final.
		shadowOf(Looper.getMainLooper()).idle();
		// Each page sits at (width + margin) * index from the pager's left edge; for example, a
		// width of 320, a margin of 0 and item 2 give 640.
		int left = (pager.getWidth() + pager.getPageMargin()) * pager.getCurrentItem();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() == left) {
				return ((TextView) page.findViewById(R.id.jokesViewId)).getText().toString().trim();
			}
		}
		// Thrown when no child sits at the expected offset, that is, when the current page has not
		// been laid out.
		throw new AssertionError("no page in view");
	}
}
