/*
 * Keeps the last accepted position and the elapsed-realtime reading taken when it was accepted.
 * isAllowed measures each new request against that pair, and reset or clear forgets the pair so
 * that the next request is accepted.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;

/**
 * Decides whether a seek to a later position is allowed, comparing the distance between requested
 * positions with the real time passed since the previous accepted request.
 */
public class SeekThrottle {

    private final long toleranceMillis;

    private DateTime lastDateTime;
    private long lastRealtime;

    public SeekThrottle(long toleranceMillis) {
        this.toleranceMillis = toleranceMillis;
    }

    public boolean isAllowed(@NonNull DateTime dateTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With no baseline, a position that does not move forward, or an unusable clock reading,
        // the request is accepted and becomes the new baseline.
        if (lastDateTime == null || !lastDateTime.isBefore(dateTime) || lastRealtime <= 0 || lastRealtime >= elapsedRealtime) {
            lastDateTime = dateTime;
            lastRealtime = elapsedRealtime;
            return true;
        }
        long eventDuration = dateTime.getMillis() - lastDateTime.getMillis();
        long requestDuration = elapsedRealtime - lastRealtime;
        // Example: positions 10000 ms apart, requested 12000 ms apart, give diff 2000, which is
        // allowed only when the tolerance is at least 2000.
        long diff = requestDuration - eventDuration;
        // A jump that is larger than the real time passed is accepted and becomes the new
        // baseline; the tolerance path below leaves the old baseline in place.
        if (diff < 0) {
            lastDateTime = dateTime;
            lastRealtime = elapsedRealtime;
            return true;
        }
        return diff <= toleranceMillis;
    }

    public void reset() {
        this.lastDateTime = null;
        this.lastRealtime = 0;
    }

    public void clear() {
        reset();
    }
}
