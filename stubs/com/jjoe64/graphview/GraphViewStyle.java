// Small replacement of GraphView 3's API: the labels' colours and sizes.
package com.jjoe64.graphview;

import android.graphics.Color;

public class GraphViewStyle {
	int verticalLabelsColor = Color.WHITE, horizontalLabelsColor = Color.WHITE;
	/**
	 * These default to five labels per axis, whereas the library's default of zero lets the graph
	 * choose the count itself.
	 */
	int numHorizontalLabels = 5, numVerticalLabels = 5;
	float verticalLabelsWidth = 100, textSize = 30;

	public void setVerticalLabelsColor(int color) {
		verticalLabelsColor = color;
	}

	public void setHorizontalLabelsColor(int color) {
		horizontalLabelsColor = color;
	}

	public void setVerticalLabelsWidth(float width) {
		verticalLabelsWidth = width;
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	public void setNumHorizontalLabels(int count) {
		numHorizontalLabels = count;
	}

	public void setNumVerticalLabels(int count) {
		numVerticalLabels = count;
	}
}
