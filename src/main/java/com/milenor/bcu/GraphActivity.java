/*
 * Draws five line series (BMI, BAI, BDI, WHR, WHtR) from arrays held statically in MainActivity,
 * using MainActivity.z2 as the number of logged points, and lets the user reset that count.
 * onCreate builds one GraphViewData array per measure with x equal to the entry index, interleaves
 * them with a transparent all-zero series, and adds the LineGraphView to the graph1 layout. An ad
 * banner is loaded or hidden depending on MainActivity.flag_billing, and its pause, resume and
 * destroy calls follow the activity lifecycle. The delete menu item asks for confirmation, stores
 * a zero count and relaunches this activity.
 */
package com.milenor.bcu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphView.LegendAlign;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;

public class GraphActivity extends Activity {
	//////////
	// AdMob-Banner
	private AdView adView;
	//////////

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// getActionBar needs API 11, so the up-navigation setup is skipped below API 14.
		if (android.os.Build.VERSION.SDK_INT >= 14) { // ICS
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(true);
			getActionBar().setDisplayShowTitleEnabled(true);
		}

		// ActionBar-Titel
		int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
		// getIdentifier yields 0 when the platform has no action_bar_title id; findViewById then
		// finds nothing and the null check skips the styling.
		TextView titleView = (TextView) findViewById(titleId);
		if (titleView != null) {
			titleView.setTypeface(MainActivity.font_rob_li);
			titleView.setTextSize(16);
			titleView.setText(getString(R.string.app_name));
			titleView.setAlpha(0.5f);
			titleView.setTextColor(Color.parseColor("#FFFFFF"));
		}

		setTheme(android.R.style.Theme_DeviceDefault);
		setContentView(R.layout.graph);
		//////////
		// Google Mobile Ads
		//
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		// Ads are requested only while flag_billing is false; otherwise the banner is set to GONE
		// so it takes no space in the layout.
		if( MainActivity.flag_billing ==false ) {
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .addTestDevice("TEST_DEVICE_ID")
			.build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}
		//
		int j = MainActivity.z2;

		// leerer Datenkanal fuer den Schirm-Durchlauf
		GraphViewData[] fakes = new GraphViewData[j+3];
		// j comes from MainActivity.z2, and every grapharray read below must hold at least j
		// entries or its loop throws. The transparent series gets j+3 points at y=0, so for j=5 it
		// spans x 0 to 7 while the real series stop at x 4.
		for (int i = 0; i < j+3; i++) {
			fakes[i] = new GraphViewData(i, 0);
		}
		// A null title and a transparent width-1 style keep this series invisible; the same object
		// is reused for all five additions below.
		GraphViewSeries fake = new GraphViewSeries(null, new GraphViewSeries.GraphViewSeriesStyle(Color.TRANSPARENT, 1),
				fakes);

		// Datenkanal bmi
		GraphViewData[] data1 = new GraphViewData[j];
		// Each measure is plotted at x=i, its log index; the four loops below repeat this for BAI,
		// BDI, WHR and WHtR.
		for (int i = 0; i < j; i++) {
			data1[i] = new GraphViewData(i,
					MainActivity.grapharraybmi[i]);
		}
		GraphViewSeries bmi = new GraphViewSeries(" " + getString(R.string.bmi),
				new GraphViewSeries.GraphViewSeriesStyle(Color.BLUE, 6),
				data1);

		// Datenkanal bai
		GraphViewData[] data2 = new GraphViewData[j];
		for (int i = 0; i < j; i++) {
			data2[i] = new GraphViewData(i,
					MainActivity.grapharraybai[i]);
		}
		GraphViewSeries bai = new GraphViewSeries(" BAI", new GraphViewSeries.GraphViewSeriesStyle(Color.GREEN, 6),
				data2);

		// Datenkanal bdi
		GraphViewData[] data3 = new GraphViewData[j];
		for (int i = 0; i < j; i++) {
			data3[i] = new GraphViewData(i,
					MainActivity.grapharraybdi[i]);
		}
		GraphViewSeries bdi = new GraphViewSeries(" BDI", new GraphViewSeries.GraphViewSeriesStyle(Color.RED, 6),
				data3);

		// Datenkanal whr
		GraphViewData[] data4 = new GraphViewData[j];
		for (int i = 0; i < j; i++) {
			data4[i] = new GraphViewData(i,
					MainActivity.grapharraywhr[i]);
		}
		GraphViewSeries whr = new GraphViewSeries(" WHR", new GraphViewSeries.GraphViewSeriesStyle(Color.CYAN, 6),
				data4);

		// Datenkanal whtr
		GraphViewData[] data5 = new GraphViewData[j];
		for (int i = 0; i < j; i++) {
			data5[i] = new GraphViewData(i,
					MainActivity.grapharraywhtr[i]);
		}
		GraphViewSeries whtr = new GraphViewSeries(" WHtR", new GraphViewSeries.GraphViewSeriesStyle(Color.MAGENTA, 6),
				data5);

		GraphView graphView = new LineGraphView(GraphActivity.this // context
				,
				"" // heading
				)
		{
			@Override    // prepare value of the Graph and returns to grapview
			protected String formatLabel(double value, boolean isValueX) {
				// X labels show the value truncated to int, e.g. 3.7 becomes 3.
				if (isValueX) {
					return (""+(int)value);
				} else {
					// Zero is padded with leading spaces; other y values show the value cut to int
					// plus the raw value divided by 40, e.g. 20 gives 20 / 0.5.
					if (value==0) { return ("           "+(int)value);
					} else {
						return "" + (int) value + " / " + (value)/40;
					}
				}
			}
		};

		// The one invisible series object is added five times, once before each visible series.
		graphView.addSeries(fake); // data: fuer x-Achse
		graphView.addSeries(bmi); // data
		graphView.addSeries(fake); // data: Abstand
		graphView.addSeries(bai); // data
		graphView.addSeries(fake); // data: Abstand
		graphView.addSeries(bdi); // data
		graphView.addSeries(fake); // data: Abstand
		graphView.addSeries(whr); // data
		graphView.addSeries(fake); // data: Abstand
		graphView.addSeries(whtr); // data
		graphView.setShowLegend(true);
		graphView.setLegendAlign(LegendAlign.TOP);
		graphView.setLegendWidth(150);

		// The y axis is fixed from 0 to 80 (max first, then min) instead of scaling to the data.
		graphView.setManualYAxisBounds(80,0);

		// With more than 10 points the 10-wide viewport starts at j-8 and can be scrolled, e.g.
		// j=15 shows x 7 to 17, which includes the last entry at 14; otherwise x 0 to 10 is shown
		// fixed.
		if (j > 10) {
			graphView.setScrollable(true);
			graphView.setViewPort(j - 8, 10);
		} else {
			graphView.setScrollable(false);
			graphView.setViewPort(0, 10);
		}

		// Verticallabels
		graphView.getGraphViewStyle().setVerticalLabelsColor(Color.WHITE);
		graphView.getGraphViewStyle().setHorizontalLabelsColor(Color.WHITE);
		graphView.getGraphViewStyle().setVerticalLabelsWidth(150);
		graphView.getGraphViewStyle().setTextSize(40);

		// 11 horizontale Markierungen
		graphView.getGraphViewStyle().setNumHorizontalLabels(11);
		// 5 vertikale Markierungen
		graphView.getGraphViewStyle().setNumVerticalLabels(5);

		// graph1 in R.layout.graph must be a LinearLayout; the graph is appended to it.
		LinearLayout layout = (LinearLayout) findViewById(R.id.graph1);
		layout.addView(graphView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.graph, menu);
		return true;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home in the action bar acts like the back key.
		case android.R.id.home:
			super.onBackPressed();
			break;
		case R.id.delete:
			new AlertDialog.Builder(this)
			.setTitle(R.string.logdaten_loeschen)
			.setMessage(R.string.sind_sie_sicher)
			.setIcon(R.drawable.ic_action_discard)
			.setNegativeButton(R.string.nein,
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Close dialog
				}
			}
					)
					.setPositiveButton(R.string.ja,
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Logdaten loeschen
							MainActivity.z2 = 0;
							// Only the stored count is reset to zero; the grapharray contents are
							// not touched, but with z2 at 0 none of them is plotted.
							SharedPreferences daten =
									getSharedPreferences("daten", MODE_PRIVATE);
							SharedPreferences.Editor editor =
									daten.edit();
							editor.putInt("z2save", MainActivity.z2);
							// commit writes synchronously, so the zero count is saved before the
							// activity finishes and restarts with its own intent, rebuilding the
							// now empty graph.
							editor.commit();
							finish();
							startActivity(getIntent());
						}
					}
							)
							.show();
			break;
		default:
			// Unhandled items go to the superclass; handled ones break out to return true.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	//////////
	// AdMob
	@Override
	public void onPause() {
		// adView must exist in the layout, since pause, resume and destroy dereference it even
		// when ads are hidden; it is paused and destroyed before the superclass calls and resumed
		// after.
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	//////////
}
