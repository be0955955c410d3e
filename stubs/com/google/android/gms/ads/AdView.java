// Stand-in for the ad service's banner: a requested ad shows as a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final Paint paint = new Paint();
	private boolean loaded;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This only sets a flag and draws a placeholder, where the real banner fetches an ad over the
	 * network.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		invalidate();
	}

	public void pause() {}

	public void resume() {}

	public void destroy() {}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!loaded) return;
		canvas.drawColor(Color.rgb(240, 200, 40));
		paint.setColor(Color.BLACK);
		paint.setTextSize(getHeight() / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Anzeige", getWidth() / 2f, getHeight() * 0.68f, paint);
	}
}
