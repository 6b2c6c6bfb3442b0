/*
 * Immutable dialog state; withLoading and withDayList return changed copies, so each emission is a
 * new object.
 */
package ru.quadenex.videocomfort.widget.calendar

import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import org.joda.time.DateTime

data class CalendarDialogViewState(
    val selectedDateTime: DateTime,
    val isLoading: Boolean = false,
    val dayList: ArrayList<UserEstoreCalendarDayStructType> = arrayListOf()
) {

    fun withLoading(loading: Boolean) = copy(isLoading = loading)

    fun withDayList(dayList: ArrayList<UserEstoreCalendarDayStructType>) = copy(dayList = dayList)
}
