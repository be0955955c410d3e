/*
 * Drives MainActivity and GraphActivity under Robolectric through MainActivity's static fields and
 * the real "daten" preferences file. Each graph test fills the statics through graph before the
 * activity is built, then checks the chart views, the delete dialog, the home button or the
 * billing switch.
 */
package com.milenor.bcu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.milenor.bcu.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {
	private final SharedPreferences daten = RuntimeEnvironment.getApplication().getSharedPreferences("daten", 0);

	/**
	 * All five series share one zero-filled array of length entries. setupActivity runs the
	 * lifecycle up to resume, so the statics must be set before it.
	 */
	private GraphActivity graph(int entries) {
		z2 = entries;
		grapharraybmi = grapharraybai = grapharraybdi =
				grapharraywhr = grapharraywhtr = new float[entries];
		return Robolectric.setupActivity(GraphActivity.class);
	}

	@Test
	public void startReadsLogAndOpensGraph() {
		String[] names = {"bmi", "bai", "bdi", "whr", "whtr"};
		SharedPreferences.Editor editor = daten.edit().putInt("z2save", 2);
		// i % 5 picks the name and i / 5 the index, so bmi0 = 0, bai0 = 1 … whtr0 = 4, bmi1 = 5 …
		// whtr1 = 9. The check below reads them back the same way.
		for (int i = 0; i < 10; i++) editor.putFloat(names[i % 5] + i / 5, i);
		editor.commit();
		Activity main = Robolectric.setupActivity(MainActivity.class);
		float[][] log = {grapharraybmi, grapharraybai, grapharraybdi, grapharraywhr, grapharraywhtr};
		assertEquals(2, z2);
		for (int i = 0; i < 10; i++) assertEquals(i, log[i % 5][i / 5], 0);
		assertEquals(GraphActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void graphShowsOneChartForLongAndEmptyLog() {
		// A log of 12 entries and an empty log must each still give exactly one chart view.
		for (int entries : new int[] {12, 0}) {
			LinearLayout layout = graph(entries).findViewById(R.id.graph1);
			assertEquals(1, layout.getChildCount());
			assertTrue(layout.getChildAt(0) instanceof com.jjoe64.graphview.GraphView);
		}
	}

	@Test
	public void deleteClearsLogOnlyWhenConfirmed() {
		daten.edit().putInt("z2save", 3).commit();
		GraphActivity activity = graph(3);
		// Cancel comes first, so the log still holds 3 entries when confirming clears it. idle
		// runs what the click posted to the main looper before the counts are checked.
		for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			shadowOf(activity).clickMenuItem(R.id.delete);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			int left = button == AlertDialog.BUTTON_NEGATIVE ? 3 : 0;
			assertEquals(left, z2);
			assertEquals(left, daten.getInt("z2save", -1));
		}
		assertTrue(activity.isFinishing());
		// After confirming, the activity finishes and starts again with its own intent.
		assertSame(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void homeFinishes() {
		GraphActivity activity = graph(0);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerHiddenOnlyWhenPaid() {
		assertEquals(View.VISIBLE, graph(0).findViewById(R.id.adView).getVisibility());
		// The flag is set only for the second setup and reset before the assertion, so other tests
		// still see the default false.
		flag_billing = true;
		View banner = graph(0).findViewById(R.id.adView);
		flag_billing = false;
		assertEquals(View.GONE, banner.getVisibility());
	}
}
