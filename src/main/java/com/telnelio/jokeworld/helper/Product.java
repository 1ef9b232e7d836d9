/*
 * Plain holder for one listed app: an icon resource id, a name, a type label, a star rating and a
 * store link, each with an unchecked getter and setter. ProductListAdapter reads the first four to
 * fill a row.
 */
package com.telnelio.jokeworld.helper;

/**
 * One of the other apps listed on the products screen.
 */
public class Product {
	/**
	 * A drawable resource id, passed unchanged to ImageView.setImageResource.
	 */
	private int productIcon;
	private String productName;
	private String productType;
	private float productRating;
	private String productUrl;

	public int getProductIcon() {
		return productIcon;
	}

	public void setProductIcon(int productIcon) {
		this.productIcon = productIcon;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public float getProductRating() {
		return productRating;
	}

	public void setProductRating(float productRating) {
		this.productRating = productRating;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}
}
