/*
 * Shows the home screen: a grid of joke categories built from posText, and opens
 * JokesWorldActivity for the tapped one, passing its position and label. onCreate also starts the
 * ad objects, links the product icon to ProductActivity, triggers the rating prompt and sets the
 * title font. The grid position is the category id that JokesWorldActivity uses to choose its
 * jokes, so the two files must agree on the order.
 */
package com.telnelio.jokesworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.gztrdnm.hmszgje180618.AdListener;
import com.gztrdnm.hmszgje180618.MA;
import com.telnelio.jokesworld.R;
import com.telnelio.jokeworld.helper.AppRater;
import com.telnelio.jokeworld.helper.CustomListAdapter;
import com.startapp.android.publish.StartAppSDK;

public class JokesListActivity extends Activity implements AdapterView.OnItemClickListener, AdListener {

	private GridView listView;
	private MA ma;
	/**
	 * Order matters: positions 0 to 9 must match ID_SANTA through ID_FAVORITES in
	 * JokesWorldActivity, because onItemClick sends the position as the category id.
	 */
	private String[] posText = { "Santa Jokes", "Little Jhonny Jokes",
			"Hindi Jokes", "Adult jokes", "Doctor jokes", "Animal Jokes",
			"Lawyer Jokes", "Police Jokes", "Teacher Jokes", "Favorites" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		listView = (GridView) findViewById(R.id.positionListViewId);

		CustomListAdapter customPosAdapter = new CustomListAdapter(
				getApplicationContext(), posText);
		listView.setAdapter(customPosAdapter);
		listView.setOnItemClickListener(this);

		if (ma == null) {
			ma = new MA(this, this, false);
		}

		ma.callSmartWallAd();
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",
				true);

		findViewById(R.id.productIcon).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(JokesListActivity.this, ProductActivity.class));				
			}
		});
		
		AppRater.app_launched(this);

		TextView title = (TextView) findViewById(R.id.title);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/handsean.ttf");
		title.setTypeface(typeface);
	}

	@Override
	public void onBackPressed() {
		// Show the cached smart wall ad; fall back to normal back handling if it fails
		try {
			ma.showCachedAd(this, AdListener.AdType.smartwall);
		} catch (Exception e) {			
			super.onBackPressed();
		}		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		Intent intent = new Intent(this, JokesWorldActivity.class);
		// index picks which raw file or the favorites list JokesWorldActivity loads; title becomes
		// that screen's header text.
		intent.putExtra("index", index);
		intent.putExtra("title", posText[index]);
		startActivity(intent);
	}

	/**
	 * The AdListener callbacks from here to the end of the class are required by the interface and
	 * do nothing.
	 */
	@Override
	public void onSDKIntegrationError(String error) {

	}

	@Override
	public void onAdCached(AdListener.AdType adType) {

	}

	@Override
	public void noAdAvailableListener() {

	}

	@Override
	public void onSmartWallAdClosed() {

	}

	@Override
	public void onAdError(String adType) {

	}

	@Override
	public void onSmartWallAdShowing() {

	}
}
