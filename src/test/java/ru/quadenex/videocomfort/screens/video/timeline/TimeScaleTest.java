package ru.quadenex.videocomfort.screens.video.timeline;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;

import ru.quadenex.videocomfort.screens.video.TimeRange;

/** C5: the timeline maps its visible range linearly onto its pixels, both ways. */
public class TimeScaleTest {

    @Test
    public void C5_timelineMapsTimeToPixelsAndBack() {
        TimeScale scale = new TimeScale();
        scale.range = new TimeRange(1_000_000L, 1_060_000L); // one minute
        scale.setPixels(100f, 700f);                        // over 600 px

        assertEquals(1_030_000L, scale.toMillis(400f));      // the middle pixel is the middle time
        assertEquals(100f, scale.toPixels(new DateTime(1_000_000L)), 0.001f);
        assertEquals(700f, scale.toPixels(new DateTime(1_060_000L)), 0.001f);
        assertEquals(-5_000L, scale.toDeltaMillis(-50f));    // 50 px to the left is 5 s earlier
        // far outside the view the coordinate is clamped, not overflowed
        assertEquals((float) Integer.MAX_VALUE, scale.toPixels(new DateTime(Long.MAX_VALUE / 2)), 1f);
    }
}
