/*
 * Lays out and draws the timeline's tick marks. drawTicks walks the visible time in ticker steps,
 * recording a labelled long line at every step and short unlabelled lines spread between steps.
 * draw then paints the recorded items. Items are pooled in a list and reused across layouts, with
 * usedCount marking how many are live. The list never shrinks, and drawTicks must run before draw.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class TickMarksDrawer {

	private List<TickLabel> items;
	private Rect bounds;
	private int usedCount;

	TickMarksDrawer() {
		items = new ArrayList<>();
	}

	void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public void drawTicks(TimeTicker ticker, TimeScale scale) {
		String tickText;
		usedCount = 0;
		double pixelsPerMilli = scale.pixelsPerMilli();
		// The walk starts one step at or before the left edge and ends at or after the right edge,
		// so partly visible steps still get marks.
		long millis = ticker.floorToStep(scale.toMillis(bounds.left)), last = ticker.ceilToStep(scale.toMillis(bounds.right));
		long duration = ticker.stepDuration().getMillis();
		float x = scale.toPixelsAt(millis, pixelsPerMilli);
		// This is the number of short lines per step, chosen so they sit about handleGap pixels
		// apart. For example, a 100 px step with a 10 px handleGap gives 10 lines.
		int tweenLines = Math.round((float)((duration * pixelsPerMilli) / TimelineStyles.handleGap));

		while (millis <= last) {
			tickText = ticker.format(millis);
			// The label's text baseline sits at bounds.bottom, while its line hangs down from
			// bounds.top.
			addLabel(tickText, x, bounds.bottom, bounds.top);

			millis += duration;
			float nx = scale.toPixelsAt(millis, pixelsPerMilli);
			// This is the pixel gap between short lines within the current step. The first one (p
			// = 0) falls on the labelled line's x.
			float px = (nx - x) / tweenLines;

			for (int p = 0; p < tweenLines; p++) {
				addTickLine(x + px*p, bounds.top);
			}
			x = nx;
		}
	}

	private void addLabel(String text, float textX, float textY, float lineY) {
		TickLabel label = obtainItem();
		label.setText(text, textX, textY);
		label.setLine(textX, lineY, TimelineStyles.handleWidth);
		label.setLinePaint(TimelineStyles.barPaint);
	}

	private void addTickLine(float x, float lineY) {
		TickLabel label = obtainItem();
		label.setLine(x, lineY, TimelineStyles.handleHeight);
		label.setLinePaint(TimelineStyles.shadowPaint);
	}

	public void draw(Canvas canvas) {
		for (int i = 0; i < usedCount; i++) {
			items.get(i).draw(canvas, TimelineStyles.labelPaint);
		}
	}

	/**
	 * Reuses the next pooled item, clearing its text so that an item reused as a bare line does
	 * not draw a stale label. Appends a new item when every pooled one is already in use.
	 */
	private TickLabel obtainItem() {
		TickLabel label;
		if (usedCount == items.size()) {
			items.add((label = new TickLabel()));
		} else {
			(label = items.get(usedCount)).clearText();
		}
		usedCount++;
		return label;
	}

	private static class TickLabel {
		private String text;
		private float textX, textY;
		private float lineX, lineY, lineLength;
		private Paint linePaint;

		public void clearText() {
			text = null;
		}

		public void setText(String txt, float x, float y) {
			text = txt;
			textX = x;
			textY = y;
		}

		public void setLine(float x, float y, float length) {
			lineX = x;
			lineY = y;
			lineLength = length;
		}

		public void setLinePaint(@NonNull Paint paint) {
			linePaint = paint;
		}

		public void draw(Canvas canvas, Paint textPaint) {
			// Line-only items have null text and draw just the vertical line.
			if (text != null) {
				canvas.drawText(text, textX, textY, textPaint);
			}
			canvas.drawLine(lineX, lineY, lineX, lineY + lineLength, linePaint);
		}
	}
}
