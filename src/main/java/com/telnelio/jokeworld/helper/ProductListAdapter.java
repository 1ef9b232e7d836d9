/*
 * Turns a list of Product objects into rows inflated from the product_list layout. A recycled row
 * is reused when the list offers one, and all four of its views are overwritten every time. The
 * adapter keeps a reference to the caller's list rather than a copy, so it sees any later changes
 * to that list.
 */
package com.telnelio.jokeworld.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnelio.jokesworld.R;

import java.util.ArrayList;

/**
 * Rows of the products screen: each shows a product's icon, name, type and rating.
 */
public class ProductListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Product> products;

	public ProductListAdapter(Context context, ArrayList<Product> products) {
		this.context = context;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the order of the list rather than the
		// products themselves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated with attachToRoot false because the list adds the returned row
		// itself. Every field is set below, so nothing from a recycled row's old product remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.product_list, parent, false);
		}
		Product product = products.get(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(product.getProductIcon());
		((TextView) convertView.findViewById(R.id.prodcutName)).setText(product.getProductName());
		((TextView) convertView.findViewById(R.id.productType)).setText(product.getProductType());
		((RatingBar) convertView.findViewById(R.id.productRating)).setRating(product.getProductRating());
		return convertView;
	}
}
