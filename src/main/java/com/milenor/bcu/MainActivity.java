/*
 * Runs once at launch: loads the entry count and then five float series, one per measure, into
 * static fields, and only then starts GraphActivity. The intent carries no data, so these fields
 * are the only hand-over between the two screens.
 */
package com.milenor.bcu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;

/** The start: reads the log from the preferences "daten", then opens GraphActivity. */
public class MainActivity extends Activity {
	public static Typeface font_rob_li;
	public static boolean flag_billing = false;
	// Number of logged entries
	public static int z2;
	public static float[] grapharraybmi, grapharraybai, grapharraybdi, grapharraywhr, grapharraywhtr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		font_rob_li = Typeface.create("sans-serif-light", Typeface.NORMAL);

		SharedPreferences daten = getSharedPreferences("daten", MODE_PRIVATE);
		z2 = daten.getInt("z2save", 0);
		// The count has to be loaded first, because lesen sizes every array by z2.
		grapharraybmi = lesen(daten, "bmi");
		grapharraybai = lesen(daten, "bai");
		grapharraybdi = lesen(daten, "bdi");
		grapharraywhr = lesen(daten, "whr");
		grapharraywhtr = lesen(daten, "whtr");

		startActivity(new Intent(this, GraphActivity.class));
		finish();
	}

	/**
	 * Reads the keys formed from the name and the index, e.g. bmi0 and bmi1 for z2 = 2. A missing
	 * key reads as 0, and z2 = 0 gives an empty array.
	 */
	private static float[] lesen(SharedPreferences daten, String name) {
		float[] werte = new float[z2];
		for (int i = 0; i < z2; i++) {
			werte[i] = daten.getFloat(name + i, 0);
		}
		return werte;
	}
}
