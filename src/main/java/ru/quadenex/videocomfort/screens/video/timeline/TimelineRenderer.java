/*
 * Turns cached fragment and event time ranges into horizontal pixel spans and fills each span as a
 * rectangle over the full height of a bounds rectangle. Callers set bounds and the two
 * collections, then run layoutFragments and layoutEvents with a TimeScale before draw, which reads
 * only the spans and counts left by the last layout pass. Span arrays are reused and grow only
 * when a larger collection arrives, so the counts, not the array lengths, mark the valid entries.
 * Event spans of the same color that nearly touch are merged into one rectangle.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.FragmentCache;

class TimelineRenderer {
    /**
     * One Paint per ARGB color, reused across layout passes so each event color allocates a Paint
     * only once; it keeps every color ever seen.
     */
    private final Map<Integer, Paint> paintCache = new TreeMap<>();
    private Rect bounds;

    private Collection<FragmentCache.Item> fragments;
    private float[] fragmentStarts;
    private float[] fragmentEnds;
    /**
     * Number of valid entries in fragmentStarts and fragmentEnds; slots past it hold leftovers
     * from earlier, larger passes.
     */
    private int fragmentCount;
    private final Paint fragmentPaint;

    private Collection<EventCache.Item> events;
    private float[] eventStarts;
    private float[] eventEnds;
    private Paint[] eventPaints;
    private int eventCount;

    TimelineRenderer(int fragmentColor) {
        fragmentPaint = new Paint();
        fragmentPaint.setColor(fragmentColor);
        fragmentPaint.setStyle(Paint.Style.FILL);
    }

    private Paint paintFor(int color) {
        Paint paint = paintCache.get(color);
        if (paint != null) {
            return paint;
        }
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paintCache.put(color, paint);
        return paint;
    }

    void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    void setFragments(Collection<FragmentCache.Item> fragments) {
        this.fragments = fragments;
    }

    Rect getBounds() {
        return bounds;
    }

    void layoutFragments(TimeScale timeScale) {
        computeFragments(fragments, timeScale);
    }

    private void computeFragments(Collection<FragmentCache.Item> records, TimeScale timeScale) {
        // The count is reset before the checks, so missing bounds or an empty collection draws no
        // fragments instead of stale ones.
        fragmentCount = 0;
        if (bounds != null && records != null && records.size() > 0) {
            ensureFragmentCapacity(records.size());
            // The scale is read once per pass and handed to toPixelsAt for every record.
            double scale = timeScale.pixelsPerMilli();
            for (FragmentCache.Item record : records) {
                fragmentStarts[fragmentCount] = timeScale.toPixelsAt(record.getSince(), scale);
                fragmentEnds[fragmentCount] = timeScale.toPixelsAt(record.getTill(), scale);
                fragmentCount++;
            }
        }
    }

    void setEvents(Collection<EventCache.Item> events) {
        this.events = events;
    }

    void layoutEvents(TimeScale timeScale) {
        computeEvents(events, timeScale);
    }

    private void computeEvents(Collection<EventCache.Item> records, TimeScale timeScale) {
        eventCount = 0;

        if (bounds == null || records == null || records.size() <= 0) {
            return;
        }

        // Both limits are in pixels: spans are at least one pixel wide, and a same-colored span
        // ending within one pixel of the previous end is merged into it.
        final float minRecordPx = 1;
        final float mergeDelta = 1;
        final double scale = timeScale.pixelsPerMilli();

        ensureEventCapacity(records.size());
        // Color of the last span written; its starting value is never compared, because the merge
        // test first needs eventCount to be nonzero.
        int preferredColor = -1;
        for (EventCache.Item record : records) {
            float start = timeScale.toPixelsAt(record.getSince(), scale);
            float end = timeScale.toPixelsAt(record.getTill(), scale);
            // A span narrower than one pixel is widened around its center, e.g. 10.2 to 10.6 has
            // center 10.4 and becomes 9.9 to 10.9.
            if (end - start < minRecordPx) {
                float center = (start + end) / 2f;
                start = center - minRecordPx / 2;
                end = center + minRecordPx / 2;
            }
            // Merging needs the same color as the last written span and an end no more than one
            // pixel past its end. E.g. previous end 50.0 and a new span 48.0 to 50.8 extend it to
            // 50.8. The new start is ignored, and a span ending earlier is absorbed whole.
            if (eventCount != 0 && preferredColor == record.getColor() && end - eventEnds[eventCount - 1] <= mergeDelta) {
                // merging with previous on tiny gap
                eventEnds[eventCount - 1] = Math.max(eventEnds[eventCount - 1], end);
            } else {
                eventStarts[eventCount] = start;
                eventEnds[eventCount] = end;
                eventPaints[eventCount] = paintFor(record.getColor());
                preferredColor = record.getColor();
                eventCount++;
            }
        }

    }

    /**
     * Grows only when too small and copies nothing, since each layout pass rewrites the arrays
     * from index 0.
     */
    private void ensureFragmentCapacity(int capacity) {
        if ((fragmentStarts != null ? fragmentStarts.length : 0) < capacity) {
            fragmentStarts = new float[capacity];
            fragmentEnds = new float[capacity];
        }
    }

    /**
     * Fragments are drawn first so event spans paint over them; bounds must have been set, since
     * its top and bottom are read directly.
     */
    void draw(Canvas canvas) {
        final float top = bounds.top;
        final float bottom = bounds.bottom;
        int i;
        for (i = 0; i < fragmentCount; ++i) {
            canvas.drawRect(fragmentStarts[i], top, fragmentEnds[i], bottom, fragmentPaint);
        }
        for (i = 0; i < eventCount; ++i) {
            canvas.drawRect(eventStarts[i], top, eventEnds[i], bottom, eventPaints[i]);
        }
    }


    /**
     * All three event arrays are replaced together so they always share one length.
     */
    private void ensureEventCapacity(int capacity) {
        if ((eventStarts != null ? eventStarts.length : 0) < capacity) {
            eventStarts = new float[capacity];
            eventEnds = new float[capacity];
            eventPaints = new Paint[capacity];
        }
    }

}
