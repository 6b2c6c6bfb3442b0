/*
 * Reports a time in seconds that starts at a given offset and advances with the monotonic
 * elapsed-realtime clock.
 */
package ru.quadenex.videocomfort.utility;

import android.os.SystemClock;

public class ElapsedClock
{
	private final double offsetSeconds;
	private final long createdAtRealtime;

	public ElapsedClock(double offsetSeconds)
	{
		this.offsetSeconds = offsetSeconds;
		this.createdAtRealtime = SystemClock.elapsedRealtime();
	}

	public double getCurrentSeconds()
	{
		// The elapsed millis are divided as longs, so only whole seconds are added: 2,500 ms adds
		// 2.
		return offsetSeconds + (SystemClock.elapsedRealtime() - createdAtRealtime) / 1000L;
	}
}
