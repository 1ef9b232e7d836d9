/*
 * Robolectric tests of the products screen. The list should show three products in a fixed order
 * with name, type, rating and icon. Tapping a row should open that product's store link, and the
 * back button should finish the activity.
 */
package com.telnelio.jokesworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnelio.jokesworld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

	private ProductActivity open() {
		return Robolectric.buildActivity(ProductActivity.class).setup().get();
	}

	@Test
	public void listsTheProductsInOrder() {
		ListView list = (ListView) open().findViewById(R.id.productList);
		String[] names = { "Chalisa And Aarti Sangrah", "IQ Test", "Puzzle Mania" };
		String[] types = { "Books and Reference", "Puzzle", "Puzzle" };
		float[] ratings = { 4.2f, 4.0f, 4.6f };
		int[] icons = { R.drawable.festival, R.drawable.iq_test, R.drawable.puzzle_mania };
		// getChildCount counts only rows that have been laid out, so all three must fit in the
		// visible list.
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < 3; i++) {
			View row = list.getChildAt(i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.prodcutName)).getText().toString());
			assertEquals(types[i], ((TextView) row.findViewById(R.id.productType)).getText().toString());
			// A tolerance is used because RatingBar keeps the rating as whole progress steps and
			// converts it back when read.
			assertEquals(ratings[i], ((RatingBar) row.findViewById(R.id.productRating)).getRating(), 0.01f);
			ImageView icon = (ImageView) row.findViewById(R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingAProductOpensItsStorePage() {
		ProductActivity activity = open();
		ListView list = (ListView) activity.findViewById(R.id.productList);
		// Row 1 is IQ Test, and the started intent's data should be exactly its store link.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.telnelio.fuzzle&hl=en", intent.getDataString());
	}

	@Test
	public void backButtonClosesTheScreen() {
		ProductActivity activity = open();
		// The back button is expected to finish the screen rather than start another one.
		activity.findViewById(R.id.backButton).performClick();
		assertTrue(activity.isFinishing());
	}
}
