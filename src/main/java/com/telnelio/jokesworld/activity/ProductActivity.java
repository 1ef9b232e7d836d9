/*
 * Lists a fixed set of other apps, each with an icon, name, type and rating, and opens the tapped
 * entry's store address with an ACTION_VIEW intent. initProductList builds the entries in display
 * order and ProductListAdapter renders them. onItemClick reads the Product back from the adapter
 * by position. The back button finishes the activity.
 */
package com.telnelio.jokesworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.jokesworld.R;
import com.telnelio.jokeworld.helper.Product;
import com.telnelio.jokeworld.helper.ProductListAdapter;

import java.util.ArrayList;

public class ProductActivity extends Activity implements AdapterView.OnItemClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_activity);
		ListView list = (ListView) findViewById(R.id.productList);
		ProductListAdapter adapter = new ProductListAdapter(this, initProductList());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		
		TextView title = (TextView)findViewById(R.id.title);
		 Typeface typeface= Typeface.createFromAsset(getAssets(),
		   "fonts/handsean.ttf");
		 title.setTypeface(typeface);
		 
		 findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
				
			@Override
				public void onClick(View v) {
				finish();				
				}
			});
	}
	
	/**
	 * Builds three Product entries, and their order in the list is the order on screen. Each URL
	 * uses the market: scheme, so onItemClick hands it to whichever app handles that scheme rather
	 * than to a web page.
	 */
	private ArrayList<Product> initProductList(){
		ArrayList<Product> productList = new  ArrayList<>();
		Product product = new Product();
		product.setProductIcon(R.drawable.festival);
		product.setProductName("Chalisa And Aarti Sangrah");
		product.setProductType("Books and Reference");
		product.setProductRating(4.2f);
		product.setProductUrl("market://details?id=com.telnelio.chalisasangrah&hl=en");
		productList.add(product);
		
		Product product1 = new Product();
		product1.setProductIcon(R.drawable.iq_test);
		product1.setProductName("IQ Test");
		product1.setProductType("Puzzle");
		product1.setProductRating(4.0f);
		product1.setProductUrl("market://details?id=com.telnelio.fuzzle&hl=en");
		productList.add(product1);
		
		Product product2 = new Product();
		product2.setProductIcon(R.drawable.puzzle_mania);
		product2.setProductName("Puzzle Mania");
		product2.setProductType("Puzzle");
		product2.setProductRating(4.6f);
		product2.setProductUrl("market://details?id=com.telnelio.imagepuzzle&hl=en");
		productList.add(product2);
		
		return productList;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The cast holds only while ProductListAdapter's getItem returns the Product at this
		// position.
		Product product = (Product) adapterView.getAdapter().getItem(position);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getProductUrl()));
		startActivity(browserIntent);
	}

}
