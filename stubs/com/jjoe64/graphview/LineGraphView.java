// Small replacement of GraphView 3's API: draws each series as a line.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LineGraphView extends GraphView {
	public LineGraphView(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void drawSeries(Canvas canvas, float[] points, Paint paint) {
		for (int i = 2; i < points.length; i += 2) {
			canvas.drawLine(points[i - 2], points[i - 1], points[i], points[i + 1], paint);
		}
	}
}
