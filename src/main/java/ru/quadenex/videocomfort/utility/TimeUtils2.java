/*
 * Converts between epoch milliseconds, fractional seconds held as Double, and Joda DateTime. The
 * nullable versions pass null through. The "OrNow" versions use the current time for null.
 */
package ru.quadenex.videocomfort.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.DateTime;

public class TimeUtils2
{
	public static Double millisToSeconds(Long timeMillis)
	{
		// The cast selects the primitive overload instead of calling this method again.
		return timeMillis == null ? null : millisToSeconds((long) timeMillis);
	}

	@NonNull
	public static DateTime secondsToDateTimeOrNow(Double seconds)
	{
		DateTime dateTime = secondsToDateTime(seconds);
		return dateTime == null ? DateTime.now() : dateTime;
	}

	@Nullable
	public static Long secondsToMillis(Double seconds)
	{
		// Rounds to the nearest millisecond, for example 2.5 s gives 2500 and 0.0004 s gives 0.
		return seconds == null ? null : Math.round(seconds * 1000);
	}

	@NonNull
	public static long secondsToMillisOrNow(Double seconds)
	{
		return seconds == null ? System.currentTimeMillis() : Math.round(seconds * 1000);
	}

	public static Double dateTimeToSeconds(DateTime dateTime)
	{
		return dateTime == null ? null: (double)dateTime.getMillis() / 1000;
	}

	@Nullable
	public static DateTime secondsToDateTime(Double seconds)
	{
		// The DateTime uses the default time zone.
		return seconds == null ? null : new DateTime(Math.round(seconds * 1000));
	}

	public static double millisToSeconds(long millis)
	{
		return (double) millis / 1000;
	}
}
