/*
 * Gives a ViewPager one page per string in the jokes array. Each page inflates the main layout and
 * sets the joke text and the shared typeface from Utills. Pages are added to the container when
 * created and removed when destroyed, and the page view itself is the key object that
 * isViewFromObject compares.
 */
package com.telnelio.jokeworld.helper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelio.jokesworld.R;

/**
 * One page per joke, each in a scrolling text view in the typeface kept in Utills.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private Context context;
	private String[] jokes;

	public ViewPagerAdapter(Context context, String[] jokes) {
		this.context = context;
		this.jokes = jokes;
	}

	@Override
	public int getCount() {
		return jokes.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page is inflated unattached and added by hand below, so the page view, not the
		// container, is returned as the key.
		View page = LayoutInflater.from(context).inflate(R.layout.main, container, false);
		TextView jokeView = (TextView) page.findViewById(R.id.jokesViewId);
		jokeView.setText(jokes[position]);
		jokeView.setTypeface(Utills.getInstance(context).getTypeface());
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
