// Small working replacement of GraphView 3's API, written from GraphActivity's calls:
// series over an x window and a y range, with labels, grid, legend and dragging.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Here a single View draws the labels and the series itself, whereas the library's GraphView is a
 * LinearLayout holding separate label and content views.
 */
public abstract class GraphView extends View {
	public static class GraphViewData {
		final double x, y;

		public GraphViewData(double x, double y) {
			this.x = x;
			this.y = y;
		}
	}

	public enum LegendAlign { TOP, MIDDLE, BOTTOM }

	private final String title;
	private final List<GraphViewSeries> series = new ArrayList<>();
	private final GraphViewStyle style = new GraphViewStyle();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean showLegend, scrollable;
	private LegendAlign legendAlign = LegendAlign.MIDDLE;
	private float legendWidth = 120, chartWidth, lastTouchX;
	private double maxY = 1, minY, viewportStart, viewportSize = 1, minX = Double.MAX_VALUE, maxX = -minX;

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
	}

	public void addSeries(GraphViewSeries s) {
		series.add(s);
		for (GraphViewData d : s.values) {
			minX = Math.min(minX, d.x);
			maxX = Math.max(maxX, d.x);
		}
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public void setLegendAlign(LegendAlign legendAlign) {
		this.legendAlign = legendAlign;
	}

	public void setLegendWidth(float legendWidth) {
		this.legendWidth = legendWidth;
	}

	public void setManualYAxisBounds(double max, double min) {
		maxY = max;
		minY = min;
	}

	public void setViewPort(double start, double size) {
		viewportStart = start;
		viewportSize = size;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	public GraphViewStyle getGraphViewStyle() {
		return style;
	}

	/**
	 * This returns the plain Double text, such as 2.0, whereas the library's default uses a
	 * NumberFormat whose fraction digits depend on the range shown.
	 */
	protected String formatLabel(double value, boolean isValueX) {
		return String.valueOf(value);
	}

	protected abstract void drawSeries(Canvas canvas, float[] points, Paint paint);

	@Override
	protected void onDraw(Canvas canvas) {
		float text = style.textSize, left = style.verticalLabelsWidth;
		float top = title.isEmpty() ? text : text * 3, height = getHeight() - top - text * 2;
		chartWidth = getWidth() - left - text;
		paint.setTextSize(text);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(style.horizontalLabelsColor);
		canvas.drawText(title, getWidth() / 2f, text * 2, paint);
		int n = style.numHorizontalLabels;
		for (int i = 0; i < n; i++) {
			float x = left + chartWidth * i / (n - 1);
			canvas.drawText(formatLabel(viewportStart + viewportSize * i / (n - 1), true), x, top + height + text * 1.2f, paint);
			canvas.drawLine(x, top, x, top + height, paint);
		}
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(style.verticalLabelsColor);
		n = style.numVerticalLabels;
		for (int i = 0; i < n; i++) {
			float y = top + height * i / (n - 1);
			canvas.drawText(formatLabel(maxY - (maxY - minY) * i / (n - 1), false), 0, y + text / 3, paint);
			canvas.drawLine(left, y, left + chartWidth, y, paint);
		}

		canvas.save();
		canvas.clipRect(left, top, left + chartWidth, top + height);
		int described = 0;
		for (GraphViewSeries s : series) {
			float[] points = new float[s.values.length * 2];
			for (int i = 0; i < s.values.length; i++) {
				points[2 * i] = left + (float) ((s.values[i].x - viewportStart) / viewportSize * chartWidth);
				points[2 * i + 1] = top + (float) ((maxY - s.values[i].y) / (maxY - minY) * height);
			}
			paint.setColor(s.style.color);
			paint.setStrokeWidth(s.style.thickness);
			drawSeries(canvas, points, paint);
			paint.setStrokeWidth(0);
			if (s.description != null) described++;
		}
		canvas.restore();
		if (!showLegend) return;

		// Legend: a mark in its colour and the description of each series that has one
		float row = text * 1.3f, boxHeight = row * described + text / 2;
		float x = left + chartWidth - legendWidth - text / 2, y = top + text / 2;
		if (legendAlign == LegendAlign.MIDDLE) y = top + (height - boxHeight) / 2;
		if (legendAlign == LegendAlign.BOTTOM) y = top + height - boxHeight - text / 2;
		paint.setColor(Color.argb(160, 80, 80, 80));
		canvas.drawRect(x, y, x + legendWidth, y + boxHeight, paint);
		for (GraphViewSeries s : series) {
			if (s.description == null) continue;
			y += row;
			paint.setColor(s.style.color);
			canvas.drawRect(x + text / 4, y - text / 2, x + text * 3 / 4, y, paint);
			paint.setColor(style.verticalLabelsColor);
			canvas.drawText(s.description, x + text * 3 / 4, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scrollable) return false;
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			viewportStart -= (event.getX() - lastTouchX) / chartWidth * viewportSize;
			viewportStart = Math.max(minX, Math.min(viewportStart, maxX - viewportSize));
			invalidate();
		}
		lastTouchX = event.getX();
		return true;
	}
}
