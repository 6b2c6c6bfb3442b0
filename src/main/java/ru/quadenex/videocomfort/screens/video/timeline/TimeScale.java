/*
 * Maps linearly between times in ms and horizontal pixels, stretching the range's duration over
 * startPx to endPx. range is assigned directly by the owner and must be set before any conversion.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.screens.video.TimeRange;

class TimeScale {
	TimeRange range;
	float startPx, endPx;

	void setPixels(float start, float end) {
		startPx = start;
		endPx = end;
	}

	double millisPerPixelInverse() {
		return durationMillis() / pixelSpan();
	}

	long durationMillis() {
		return range.getDuration();
	}

	double pixelsPerMilli() {
		return pixelSpan() / durationMillis();
	}

	long toMillis(float x) {
		return (long) (millisPerPixelInverse() * (x - startPx) + range.getSince());
	}

	float pixelSpan() {
		return endPx - startPx;
	}

	float toPixels(DateTime time) {
		return toPixelsAt(time.getMillis(), pixelsPerMilli());
	}

	float toPixelsAt(long t, double pixelsPerMilli) {
		double pixels = pixelsPerMilli * (t - range.getSince()) + startPx;
		// Clamps to the int range before narrowing to float, so times far outside the range still
		// give bounded pixel values.
		return (float) (pixels < Integer.MIN_VALUE ? Integer.MIN_VALUE : pixels > Integer.MAX_VALUE ? Integer.MAX_VALUE : pixels);
	}

	long toDeltaMillis(float x) {
		return (long) (x * millisPerPixelInverse());
	}
}
