/*
 * Shows the jokes of one category as swipeable pages and lets the user step through, bookmark,
 * copy and share the current joke. onCreate reads the category id from the intent, and readFile
 * turns it into a joke array, either by splitting a raw resource or from the bookmarks stored in
 * Utills for Favorites. That array goes to a ViewPagerAdapter. selectedTextIndex, set by
 * onPageSelected, is the shared cursor: onClick uses it to pick the joke, and the arrow and
 * bookmark states follow it. The StartAppAd object receives the resume, pause and back events.
 */
package com.telnelio.jokesworld.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelio.jokesworld.R;
import com.telnelio.jokeworld.helper.Utills;
import com.telnelio.jokeworld.helper.ViewPagerAdapter;
import com.startapp.android.publish.StartAppAd;

import java.io.InputStream;

public class JokesWorldActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Category ids; each equals the grid position of the same category in JokesListActivity's
	 * posText, and readFile switches on them.
	 */
	public static final int ID_SANTA = 0;
	public static final int ID_JOHNNY = 1;
	public static final int ID_HINDI = 2;
	public static final int ID_ADULT = 3;
	public static final int ID_DOCTOR = 4;
	public static final int ID_ELEPHANT = 5;
	public static final int ID_LAWYER = 6;
	public static final int ID_POLICE = 7;
	public static final int ID_TEACHER = 8;
	public static final int ID_FAVORITES = 9;

	private ViewPager viewPager;
	private ImageView imageView, leftArrow, rightArrow, shareView, copyView;
	private CheckBox bookmarkView;
	private String[] jokesarray;
	/**
	 * Category id from the intent; together with the page index it is the bookmark key passed to
	 * Utills.
	 */
	private int selectedIndex = 0;
	/**
	 * Page currently shown; starts at 0 and is changed only in onPageSelected.
	 */
	private int selectedTextIndex = 0;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Number of jokes actually loaded; stays 0 when Favorites is empty even though one placeholder
	 * page is shown, and onClick checks this to know there is nothing to share.
	 */
	int pageCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jokes_activity);
		viewPager = (ViewPager) findViewById(R.id.pager);

		imageView = (ImageView) findViewById(R.id.titleImage);
		bookmarkView = (CheckBox) findViewById(R.id.bookmarkId);
		leftArrow = (ImageView) findViewById(R.id.leftArrow);
		leftArrow.setOnClickListener(this);
		rightArrow = (ImageView) findViewById(R.id.rightArrow);
		rightArrow.setOnClickListener(this);
		copyView = (ImageView) findViewById(R.id.copy);
		copyView.setOnClickListener(this);
		shareView = (ImageView) findViewById(R.id.shareIcon);
		shareView.setOnClickListener(this);

		// Falls back to 0, the Santa category, when the extra is missing.
		selectedIndex = getIntent().getIntExtra("index", 0);

		// readFile also sets the header image and may hide the bookmark box, so imageView and
		// bookmarkView must be bound before this call.
		jokesarray = readFile(selectedIndex);
		pageCount = jokesarray.length;
		// Empty favorites: hide navigation and copy, and show a single message page instead of an
		// empty pager.
		if (pageCount == 0) {
			leftArrow.setVisibility(View.INVISIBLE);
			rightArrow.setVisibility(View.INVISIBLE);
			copyView.setVisibility(View.INVISIBLE);

			jokesarray = new String[] { getResources().getString(
					R.string.no_favorites_joke) };
		}
		ViewPagerAdapter adapter = new ViewPagerAdapter(JokesWorldActivity.this, jokesarray);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setPageMargin(10);

		findViewById(R.id.productIcon).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(JokesWorldActivity.this, ProductActivity.class));				
			}
		});
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("title"));
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/handsean.ttf");
		title.setTypeface(typeface);
		// The pager opens on page 0, so the left arrow starts hidden; with a single page the right
		// arrow is hidden too, and onPageSelected keeps both in step afterwards.
		if (viewPager.getCurrentItem() == 0) {
			leftArrow.setVisibility(View.INVISIBLE);
		}
		if (pageCount == 1) {
			rightArrow.setVisibility(View.INVISIBLE);
		}

		bookmarkView.setOnClickListener(this);
		// Sets the bookmark box for the first page; later pages are checked in onPageSelected.
		if (Utills.getInstance(JokesWorldActivity.this).isJokeBookmarked(
				selectedIndex, 0)) {
			bookmarkView.setChecked(true);
		} else {
			bookmarkView.setChecked(false);
		}
		
		findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
	}

	@Override
	protected void onResume() {

		super.onResume();

		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	/**
	 * Maps a category id to its raw resource and header image, then returns the jokes. For
	 * Favorites it returns the stored list from Utills and hides the bookmark box. An unknown id
	 * keeps the Santa file and leaves the image unchanged. If reading throws, the exception is
	 * printed and text stays null.
	 */
	private String[] readFile(int position) {
		String[] text = null;
		int resId = R.raw.jokes;
		switch (position) {
		case ID_SANTA:
			resId = R.raw.jokes;
			imageView.setImageResource(R.drawable.santa);
			break;
		case ID_JOHNNY:
			resId = R.raw.johnny;
			imageView.setImageResource(R.drawable.johnny);
			break;
		case ID_HINDI:
			resId = R.raw.hindi;
			imageView.setImageResource(R.drawable.hindi);
			break;
		case ID_ADULT:
			resId = R.raw.adult;
			imageView.setImageResource(R.drawable.adult);
			break;
		case ID_DOCTOR:
			resId = R.raw.doctor;
			imageView.setImageResource(R.drawable.doctor);
			break;
		case ID_ELEPHANT:
			resId = R.raw.elepahant;
			imageView.setImageResource(R.drawable.elepahant);
			break;
		case ID_LAWYER:
			resId = R.raw.lawyer;
			imageView.setImageResource(R.drawable.lawyer);
			break;
		case ID_POLICE:
			resId = R.raw.police;
			imageView.setImageResource(R.drawable.police);
			break;
		case ID_TEACHER:
			resId = R.raw.student_teacher;
			imageView.setImageResource(R.drawable.teacher);
			break;
		case ID_FAVORITES:
			resId = R.raw.ascii;
			imageView.setImageResource(R.drawable.bookmark);
			bookmarkView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
		if (position == ID_FAVORITES) {
			text = Utills.getInstance(JokesWorldActivity.this).getAllJokes();
		} else {
			Resources res = getResources();
			try (InputStream in_s = res.openRawResource(resId)) {
				// The buffer is sized from available() and filled by one read. ISO-8859-1 maps
				// every byte to one character before the split.
				byte[] b = new byte[in_s.available()];
				in_s.read(b);

				// Jokes in the raw file are separated by "~~~~~~"
				text = new String(b, "ISO-8859-1").split("~~~~~~");
				Log.v("Tag", "" + text.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	@Override
	public void onPageScrollStateChanged(int page) {
	}

	@Override
	public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int page) {
		// Example: with 5 jokes, page 0 hides the left arrow, page 4 (pageCount - 1) hides the
		// right one, and pages 1 to 3 show both.
		selectedTextIndex = page;
		if (page == 0) {
			leftArrow.setVisibility(View.INVISIBLE);
		} else {
			leftArrow.setVisibility(View.VISIBLE);
		}
		if (page == pageCount - 1) {
			rightArrow.setVisibility(View.INVISIBLE);
		} else {
			rightArrow.setVisibility(View.VISIBLE);
		}
		if (Utills.getInstance(JokesWorldActivity.this).isJokeBookmarked(
				selectedIndex, page)) {
			bookmarkView.setChecked(true);
		} else {
			bookmarkView.setChecked(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// pageCount 0 means only the placeholder page is showing, so a toast replaces the share.
		case R.id.shareIcon:
			if (pageCount == 0) {
				Toast.makeText(JokesWorldActivity.this,
						getResources().getString(R.string.no_share),
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// The shared text is the current joke followed by a line promoting the app's store
				// page.
				String text = jokesarray[selectedTextIndex]
						+ " \n\n 1800 Amazing Jokes :"
						+ "https://play.google.com/store/apps/details?id=com.telnelio.jokesworld&hl=en";
				intent.putExtra(Intent.EXTRA_TEXT, text);
				startActivity(Intent.createChooser(intent, "Share via"));
				Log.v("Jokes", "Selected Joke "
						+ jokesarray[selectedTextIndex]);
			}
			break;
		case R.id.bookmarkId:
			// The checkbox has already toggled when the click arrives, so checked means store the
			// joke under this category and page, and unchecked means remove that entry.
			if (bookmarkView.isChecked()) {
				Utills.getInstance(JokesWorldActivity.this).putJokes(
						selectedIndex, selectedTextIndex,
						jokesarray[selectedTextIndex]);
			} else {
				Utills.getInstance(JokesWorldActivity.this).deleteBookmark(
						selectedIndex, selectedTextIndex);
			}
			break;

		case R.id.leftArrow:
			if (selectedTextIndex > 0) {
				// Moving the pager fires onPageSelected, which updates selectedTextIndex, the
				// arrows and the bookmark box.
				viewPager.setCurrentItem(selectedTextIndex - 1, true);
			}
			break;

		case R.id.rightArrow:
			if (selectedTextIndex < pageCount) {
				viewPager.setCurrentItem(selectedTextIndex + 1, true);
			}
			break;
		case R.id.copy:
			// Copies the current page's joke to the clipboard as plain text labelled Joke.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Joke", jokesarray[selectedTextIndex]);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(JokesWorldActivity.this, "Copy", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
