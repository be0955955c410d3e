/*
 * Holds one title string, assigned by the package-private constructor.
 */
package com.milenor.bcu;

public class Category {
	String mTitle;
	Category(String title) {
		mTitle=title;
	}
}
