/*
 * Draws one date label on a canvas, showing a weekday, day and month, with the text size scaled by
 * the system font density. Callers set the bounds, then call update to recompute the text and its
 * position, then call draw, which paints only what the last update computed.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;

public class DateLabelDrawer {
	private final TextPaint textPaint;
	private String text;
	private float textX, textY;
	private Rect bounds;
	private boolean centered;

	DateLabelDrawer() {
		textPaint = new TextPaint();
		textPaint.setColor(0xB3FFFFFF);
		textPaint.setTextSize(Resources.getSystem().getDisplayMetrics().scaledDensity * 11.0f);
		text = "";
	}

	void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	void setCentered(boolean is_centered) {
		centered = is_centered;
	}

	void update(TimeScale timeScale, @NonNull DateTime time) {
		text = time.toString("EEEE, d MMMM");
		// Half the text width, so positions computed below are centres shifted back to the text's
		// left edge.
		float measuredText = textPaint.measureText(text) / 2;

		if (centered) {
			// When centred, the label sits in the middle of the bounds; otherwise it sits under
			// the time's pixel position, clamped so it never leaves the bounds on either side.
			textX = bounds.left + Math.round(bounds.width() / 2) - measuredText;
		} else {
			textX = timeScale.toPixels(time) - measuredText;

			if (textX < bounds.left) {
				textX = bounds.left;
			}

			// This is the largest left edge that still keeps the whole text width inside
			// bounds.right.
			float maxX = bounds.right - 2 * measuredText;
			if (textX > maxX) {
				textX = maxX;
			}
		}

		// The baseline is placed one text size below the top of the bounds.
		textY = bounds.top + textPaint.getTextSize();
	}

	void draw(Canvas canvas) {
		canvas.drawText(text, textX, textY, textPaint);
	}
}
