/*
 * Shows a calendar icon with empty text while no range is set, or a "start - end" label with a
 * close icon once one is set. Every assignment to range rebuilds the view through refresh. A tap
 * on the view itself always runs calendarClickAction. The end drawable's handler depends on the
 * mode: in calendar mode it runs calendarClickAction, and in range mode it clears the range and
 * then runs clearRangeClickAction.
 */
package ru.quadenex.videocomfort.gap.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.extensions.setDrawableClickListener
import ru.quadenex.videocomfort.extensions.setEndDrawable

@SuppressLint("AppCompatCustomView")
class DateRangeView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {
    companion object {
        /**
         * Keeps only day and month, so millis for 5 March of any year show as "05.03".
         */
        private val DATE_FORMATTER = DateTimeFormat.forPattern("dd.MM")
    }

    var range: DateRange? = null
        set(value) {
            field = value
            refresh()
        }

    var calendarClickAction: (() -> Unit)? = null
    var clearRangeClickAction: (() -> Unit)? = null

    init {
        refresh()
        setOnClickListener {
            calendarClickAction?.invoke()
        }
    }

    private fun setupCalendar() {
        setEndDrawable(R.drawable.ic_medium_date_range_ripple)
        text = ""
        setDrawableClickListener {
            calendarClickAction?.invoke()
        }
    }

    private fun refresh() {
        range?.let {
            setupRange(it)
        } ?: setupCalendar()
    }

    private fun setupRange(range: DateRange) {
        setEndDrawable(R.drawable.ic_medium_close_ripple)
        compoundDrawablePadding = ViewUtils.dpToPx(16)
        val startDateString = DateTime(range.start).toLocalDate().toString(DATE_FORMATTER)
        val endDateString = DateTime(range.end).toLocalDate().toString(DATE_FORMATTER)
        text = resources.getString(R.string.settings_gap_period_period_text, startDateString, endDateString)
        setDrawableClickListener {
            // Assigning through the property runs refresh, so the view is already back in calendar
            // mode before the callback runs.
            this.range = null
            clearRangeClickAction?.invoke()
        }
    }

    class DateRange(private val startMillis: Long, private val endMillis: Long) {
        val start: Long
            get() = startMillis

        val end: Long
            get() = endMillis
    }
}
