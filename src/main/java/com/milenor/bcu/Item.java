/*
 * Pairs a title with an icon resource id, both set by the constructor.
 */
package com.milenor.bcu;

public class Item {

	String mTitle;
	int mIconRes;
	Item(String title, int iconRes) {
		mTitle= title;
		mIconRes = iconRes;
	}
}
