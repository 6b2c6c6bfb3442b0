/*
 * Converts milliseconds to whole days, truncated (129,600,000 ms gives 1), and to fractional
 * seconds (1500 ms gives 1.5).
 */
package ru.quadenex.videocomfort.utility;

public final class TimeUtils {
    private static final long MS_PER_DAY = 1000 * 60 * 60 * 24;

    public static final long millisToDays(long millis) {
        return millis / MS_PER_DAY;
    }

    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }
}
