/*
 * Holds shared paints and sizes for the timeline, computed once in the static initializer from the
 * system display metrics, so they follow device density rather than any view's attributes.
 * stepForZoom returns one day for zoom level 1 and, for any other level, a day scaled by the
 * screen's long-to-short side ratio.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;

public class TimelineStyles {
	public static final float handleWidth, handleHeight, handleGap, tickSpacing;
	public static final Paint barPaint, shadowPaint;
	public static final TextPaint labelPaint;
	public static final long minStepMillis, maxStepMillis;

	static {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint.setColor(0xFFFFFFFF);
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setStrokeWidth(0);

		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(0xB3FFFFFF);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setStrokeWidth(0);

		labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setColor(0xFFFFFFFF);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setTextSize(metrics.scaledDensity * 13.0f);

		handleWidth = metrics.density * 16;
		handleHeight = metrics.density * 8;
		handleGap = metrics.density * 5;

		// Tick labels are spaced 10% wider than a five-character time label in labelPaint.
		tickSpacing = labelPaint.measureText("XX:XX") * 1.1f;

		int s = Math.min(metrics.widthPixels, metrics.heightPixels);
		int l = Math.max(metrics.widthPixels, metrics.heightPixels);
		minStepMillis = 86400000;
		// Uses integer long arithmetic: on a 1920 by 1080 screen this gives 86,400,000 × 1920 /
		// 1080 = 153,600,000 ms.
		maxStepMillis = 86400000L * l / s;
	}

	public static long stepForZoom(int zoomLevel) {
		return zoomLevel == 1 ? minStepMillis : maxStepMillis;
	}
}
