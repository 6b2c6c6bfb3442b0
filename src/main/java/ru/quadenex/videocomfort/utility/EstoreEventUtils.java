/*
 * Checks that an event has a usable begin time and, depending on the flag, a proper end. It may
 * fill in a missing end.
 */
package ru.quadenex.videocomfort.utility;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

public class EstoreEventUtils
{
	public static boolean isEventValid(@Nullable EstoreEventType event)
	{
		return isEventValid(event, true);
	}

	public static boolean isEventValid(@Nullable EstoreEventType event, boolean zeroRequired)
	{
		if (event == null || isEmptyTime(event.getBegin()))
		{
			return false;
		}

		boolean isEndEmpty = isEmptyTime(event.getEnd());

		// In strict mode, a missing end or a begin later than the end rejects the event.
		if (!zeroRequired && (isEndEmpty || event.getBegin() > event.getEnd()))
		{
			return false;
		}

		if (isEndEmpty)
		{
			// This mutates the caller's event, for example begin 100 with no end becomes end 110.
			event.setEnd(event.getBegin() + 10);
		}

		return true;
	}

	private static boolean isEmptyTime(Double value)
	{
		// Null and 0 both count as no time.
		return value == null || value == 0;
	}
}
