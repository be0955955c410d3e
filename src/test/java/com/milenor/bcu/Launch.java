/*
 * Starts the app as a user would and keeps a picture of the graph screen it opens.
 */
package com.milenor.bcu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app and saves its screen as target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class Launch {
	@Test
	public void start() throws Exception {
		Activity main = Robolectric.setupActivity(MainActivity.class);
		// GraphActivity is built from the very intent MainActivity sent. visible() attaches its
		// window, so the decor view is measured and laid out before it is drawn.
		Activity graph = Robolectric.buildActivity(GraphActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().visible().get();
		View screen = graph.getWindow().getDecorView();
		// The size comes from the xxhdpi screen of the config. NATIVE graphics mode makes the
		// canvas draw real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored. The write fails if the target
			// folder is missing.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
