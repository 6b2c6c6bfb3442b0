/*
 * Holds one calendar day: its date, the event kind ids on it, and bookmark and archive flags. The
 * shared COMPARATOR_BY_DAY sorts such days by date, so a list sorted with it runs from entries
 * without a date to the latest date.
 */
package io.swagger.server.network.models

import java.io.Serializable
import java.util.Comparator

import org.joda.time.LocalDate

data class UserEstoreCalendarDayStructType (
        var day: LocalDate? = null,
		var events: List<Int>? = null,
		val bookmarks: Boolean= false,
		val archive: Boolean= false
): Serializable {
	companion object {
		// Orders by day; null items and null days come first
		val COMPARATOR_BY_DAY = Comparator<UserEstoreCalendarDayStructType> { m1, m2 ->
			val day1 = m1.day
			val day2 = m2.day
			// Cases are tried in order, so the null-day checks run before the final date
			// comparison is reached.
			when {
				m1 == null && m2 == null -> 0
				m1 != null && m2 == null -> 1
				m1 == null && m2 != null -> -1
				day1 == null && day2 == null -> 0
				// A dated entry compared against an undated one returns 1, which places the dated
				// entry after the undated one.
				day1 != null && day2 == null -> 1
				day1 == null && day2 != null -> -1
				else -> day1?.compareTo(day2)!!
			}
		}
	}
}
