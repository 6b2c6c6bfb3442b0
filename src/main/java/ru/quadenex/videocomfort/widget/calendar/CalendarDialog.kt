/*
 * Shows a bottom-anchored dialog for picking a day in a month grid and a ten-minute time slot,
 * backed by a view model that loads calendar days and their events. onCreate restores or derives
 * the selected DateTime, its zone, the formatters and the shown month. onViewCreated wires the
 * buttons, seek bar and day cells, observes the view model, and opens it on first creation only.
 * Each view state stores the day list, which can only widen the navigable month range, then
 * redraws the grid (updateCalendar) and the selection texts (updateViews). Day changes go through
 * setSelectedDate, and Apply hands the result to a parent fragment implementing
 * DateSelectListener.
 */
package ru.quadenex.videocomfort.widget.calendar

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import java.io.Serializable
import java.util.Collections
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.di.ViewModelFactory
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.ui.MessageOptions
import ru.quadenex.videocomfort.ui.ReadErrorDialog

open class CalendarDialog : DialogFragment(), ReadErrorDialog.ReadErrorDialogListener, View.OnClickListener,
    AndroidInjectorInstaller.FragmentInjectable {

    @Inject
    lateinit var cache: SessionState

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Taken once when the dialog is constructed; isSelectedToday and the today button compare
     * against this value, not the current clock.
     */
    private var today: LocalDate = LocalDate.now()

    private var dayFormatter: DateTimeFormatter? = null
    private var timeFormatter: DateTimeFormatter? = null
    private var todayTimeFormatter: DateTimeFormatter? = null

    /**
     * First day of the month shown in the grid; null until onCreate sets it, and all later code
     * dereferences it with !!.
     */
    private var month: LocalDate? = null

    /**
     * Together with firstMonth, this bounds the arrow buttons; both start at the current month and
     * setDays only ever widens the range.
     */
    private var lastMonth: LocalDate = LocalDate.now().withDayOfMonth(1)
    private var firstMonth: LocalDate = LocalDate.now().withDayOfMonth(1) // for what month there are events

    /**
     * Null until the view model delivers a state; lookups use binary search, so the list is
     * expected sorted by COMPARATOR_BY_DAY.
     */
    private var days: List<UserEstoreCalendarDayStructType>? = null

    private var zone: DateTimeZone? = null
    /**
     * The chosen moment, date plus time slot; set in onCreate before any view code runs, which
     * relies on it via !!.
     */
    private var selected: DateTime? = null

    private lateinit var viewModel: CalendarDialogViewModel

    /**
     * Entries with a null day are skipped. Example: with the current month as both bounds, a day
     * two months back moves firstMonth back two months, and a day in the next month moves
     * lastMonth forward one.
     */
    private fun setDays(dayList: ArrayList<UserEstoreCalendarDayStructType>) {
        days = dayList
        for (type in dayList) {
            val day = type.day
            if (day != null) {
                val date = day.withDayOfMonth(1)
                if (date.isBefore(firstMonth)) firstMonth = date
                else if (date.isAfter(lastMonth)) lastMonth = date
            }
        }
    }

    /**
     * Each read wraps the current arguments bundle in a new CalendarArgs; writing replaces the
     * arguments with the given extras.
     */
    var calendarArgs: CalendarArgs
        get() = CalendarArgs(arguments)
        set(value) {
            arguments = value.extras
        }

    interface DateSelectListener {
        fun onDateSelected(time: DateTime)
    }

    /**
     * Called by the retry in ReadErrorDialog; reloads the calendar without reopening the view
     * model.
     */
    override fun read() {
        viewModel.loadCalendar()
    }

    /**
     * Closing the error dialog without retrying closes the calendar too.
     */
    override fun onErrorDismissed() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Full width and content height, anchored to the bottom edge by the next line.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the injected viewModelFactory must already be set when
        // onCreate runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CalendarDialogViewModel::class.java)
        setStyle(STYLE_NORMAL, R.style.Log_Dialog)

        if (savedInstanceState != null) {
            val days = savedInstanceState.getSerializable(DAYS)
            if (days is ArrayList<*>) {
                // Only an ArrayList is accepted; a missing or other value leaves days null until
                // the view model reports a state.
                @Suppress("UNCHECKED_CAST") setDays(days as ArrayList<UserEstoreCalendarDayStructType>)
            }
            selected = savedInstanceState.getSerializable(SELECTED) as DateTime
        } else {
            val args = CalendarArgs(arguments)
            selected = args.selectedDate
            val slot = getSelectedSlot()
            // Rounds the incoming time up to the next ten-minute slot. Example: 10:03 is minute
            // 603, slot 60; since 600 < 603 it becomes slot 61, 10:10. At 23:51 the slot is 143,
            // which is not below 143, so it is floored to 23:50 and stays on the same day.
            setTimeSlot(if (slot < 143 && slot * 10 < selected!!.minuteOfDay) slot + 1 else if (slot == 144) slot - 1 else slot)
        }

        // All three formatters and every midday conversion below use the selected date's zone.
        zone = selected!!.zone
        dayFormatter = DateTimeFormat.forPattern(getString(R.string.calendar_day_pattern)).withZone(zone)
        timeFormatter = DateTimeFormat.forPattern(getString(R.string.calendar_time_pattern)).withZone(zone)
        todayTimeFormatter = DateTimeFormat.forPattern(getString(R.string.calendar_today_time_pattern)).withZone(zone)

        // On restore the saved month is used, so the grid can stay on a month other than the
        // selected one.
        month = if (savedInstanceState != null) savedInstanceState.getSerializable(MONTH) as LocalDate
        else selected!!.toLocalDate().withDayOfMonth(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.applyButton)!!.setOnClickListener {
            // Only a parent fragment is notified; without a DateSelectListener parent the dialog
            // still dismisses and nothing is delivered.
            val time = parentFragment
            val selected = this.selected
            if (time is DateSelectListener && selected != null) time.onDateSelected(selected)
            dismiss()
        }

        // The arrows jump to the nearest month that has entries in days, not simply to the
        // adjacent month.
        requireView().findViewById<ImageButton>(R.id.leftImageButton)!!.setOnClickListener {
            moveToEvent(false)
        }
        requireView().findViewById<ImageButton>(R.id.rightImageButton)!!.setOnClickListener {
            moveToEvent(true)
        }
        requireView().findViewById<Button>(R.id.cancelButton)!!.setOnClickListener { dismiss() }

        requireView().findViewById<Button>(R.id.todayButton)!!.setOnClickListener {
            // Selecting today resets the time to noon; setSelectedDate ignores this if today is
            // already selected.
            setSelectedDate(today.toDateTime(MIDDAY_TIME, zone))
        }

        requireView().findViewById<SeekBar>(R.id.timeSeekBar)!!.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar) {
            }

            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress set in updateViews must not be fed back, so only user
                // drags change the slot.
                if (fromUser) {
                    setTimeSlot(progress)
                    updateViews()
                }
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
            }
        })

        val now = DateTime.now()

        // Non-day children are taken as the weekday header; since withDayOfWeek accepts only 1 to
        // 7, those cells must be the first seven children, Monday first.
        for (i in 0 until requireView().findViewById<GridLayout>(R.id.daysGridLayout)!!.childCount) {
            val child = requireView().findViewById<GridLayout>(R.id.daysGridLayout)!!.getChildAt(i)
            if (child is CalendarDayView) {
                child.setOnClickListener(this)
            } else {
                // header cells show the short weekday names
                (child as TextView).text = now.withDayOfWeek(i + 1).dayOfWeek().asShortText.toUpperCase()
            }
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed while the
        // fragment lives on.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer(::applyState))
        viewModel.getActions().observe(viewLifecycleOwner, Observer(::handleEvent))

        // request calendar days only on first creation
        if (savedInstanceState == null) {
            val args = CalendarArgs(arguments)
            // PLAYER_INPUT is read from the arguments bundle and cast unchecked, so the caller
            // must put a PlayerInput there.
            val input = args.getSerializable(PLAYER_INPUT) as PlayerInput
            val time = args.selectedDate
            val uids = args.uids
            val kinds = calendarArgs.kinds
            viewModel.open(time, uids, kinds, input)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every state replaces the day list and redraws both the grid and the selection views.
     */
    private fun applyState(state: CalendarDialogViewState) {
        requireView().findViewById<View>(R.id.loadingFrameLayout)!!.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
        setDays(state.dayList)
        updateCalendar()
        updateViews()
    }

    private fun handleEvent(action: CalendarDialogViewModel.Action) {
        // Only ShowErrorMessage exists here; the error dialog is a child, so its read and dismiss
        // callbacks come back to this fragment.
        when (action) {
            is CalendarDialogViewModel.Action.ShowErrorMessage -> {
                val message = action.errorMessage
                val options = MessageOptions()
                options.withMessage(message)
                ReadErrorDialog()
                    .setOptions(options)
                    .showIfNotVisible(childFragmentManager)
            }
        }
    }

    /**
     * Redraws from restored fields before any new state arrives; with days still null the grid
     * shows plain days.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        updateCalendar()
        updateViews()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only day cells are registered; a cell with no date bound is ignored, and a tap
            // selects that day at noon.
            R.id.dayCalendarView -> {
                if (view is CalendarDayView) {
                    val data = view.data
                    if (data != null) {
                        setSelectedDate(data.toDateTime(MIDDAY_TIME, zone))
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as-is and restored in onCreate only when it comes back as an ArrayList.
        outState.putSerializable(DAYS, days as Serializable?)
        outState.putSerializable(MONTH, month)
        outState.putSerializable(SELECTED, selected)
    }

    /**
     * Order matters: the grid highlight and day title update even before days load, while the
     * slider and time text wait for data.
     */
    private fun updateViews() {
        // mark the selected day in the grid
        setDaySelected(true)

        // update the selected day title
        requireView().findViewById<TextView>(R.id.dayTextView)!!.text = formatDayTitle()

        // if the events are not loaded yet, the rest should not be updated
        if (days != null) {
            // update the time slider
            requireView().findViewById<SeekBar>(R.id.timeSeekBar)!!.progress = getSelectedSlot()

            // update texts with current selected time
            requireView().findViewById<TextView>(R.id.timeTextView)!!.text = formatSelectedTime()
        }
        // INVISIBLE rather than GONE keeps the button row layout stable.
        requireView().findViewById<Button>(R.id.todayButton)!!.visibility = if (isSelectedToday()) View.INVISIBLE else View.VISIBLE

        // update year
        requireView().findViewById<TextView>(R.id.yearTextView)!!.text = selected!!.year.toString()
    }

    /**
     * Uppercases only the part before the first comma. Example: a formatted "monday, 5 march"
     * becomes "MONDAY, 5 march"; text without a comma is returned unchanged.
     */
    private fun formatDayTitle(): String {
        var text = selected!!.toString(dayFormatter)
        val commaIndex = text.indexOf(',')
        if (commaIndex != -1) {
            text = text.substring(0, commaIndex).toUpperCase() + text.substring(commaIndex)
        }
        return text
    }

    private fun formatSelectedTime(): String {
        // The today pattern is used only when the selected day equals today.
        return selected!!.toString(if (isSelectedToday()) todayTimeFormatter else timeFormatter)
    }

    private fun isSelectedToday(): Boolean {
        return today == selected!!.toLocalDate()
    }

    /**
     * Skipped until days load and when the grid shows another month. Index is header cells +
     * weekday of the 1st − 1 + day − 1; with 7 columns, a month starting on Wednesday (3) and day
     * 10 gives 7 + 2 + 9 = 18.
     */
    private fun setDaySelected(selected: Boolean) {
        if (days == null || month != this.selected!!.toLocalDate().withDayOfMonth(1)) return
        val targetLayout = requireView().findViewById<GridLayout>(R.id.daysGridLayout)!!
        val index = targetLayout.columnCount + this.selected!!.toLocalDate().withDayOfMonth(1)
            .dayOfWeek - 1 + this.selected!!.dayOfMonth - 1
        val target = targetLayout.getChildAt(index)
        target?.isSelected = selected
    }

    private fun getSelectedSlot(): Int {
        // Slots are ten minutes each, 0 to 143 over a day; seconds are dropped by the integer
        // division.
        return selected!!.minuteOfDay / 10
    }

    private fun setTimeSlot(slot: Int) {
        // Example: slot 61 gives minute 610, so 10:10:00.000 on the same date and zone.
        val minute = slot * 10
        selected = selected!!.withTime(minute / 60, minute % 60, 0, 0)
    }

    private fun updateCalendar() {
        // enable/disable arrows
        ViewUtils.setEnabledRecursive(month!!.isAfter(firstMonth),
            requireView().findViewById<ImageButton>(R.id.leftImageButton))
        ViewUtils.setEnabledRecursive(month!!.isBefore(lastMonth),
            requireView().findViewById<ImageButton>(R.id.rightImageButton))

        // update title with the selected month
        val millis = month!!.toDateTime(MIDDAY_TIME, zone).millis
        // Formats the month name only; the next lines uppercase its first character.
        var title = DateUtils.formatDateTime(context, millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_NO_YEAR)
        if (title.length > 1) {
            title = title.substring(0, 1).toUpperCase() + title.substring(1)
        } else {
            title = title.toUpperCase()
        }
        requireView().findViewById<TextView>(R.id.monthTextView)!!.text = title

        // Reused as the binary search key for every cell in the loop below.
        val target = UserEstoreCalendarDayStructType()

        // update child day views
        val minChildIndex = requireView().findViewById<GridLayout>(R.id.daysGridLayout)!!.columnCount
        // Example: with 7 columns and a 31-day month starting on Saturday (6), days fill indices
        // 12 through 42; other cells are reset.
        val minDayIndex = minChildIndex + month!!.dayOfWeek - 1
        val maxDayIndex = minDayIndex + month!!.dayOfMonth().maximumValue - 1

        for (i in minChildIndex until requireView().findViewById<GridLayout>(R.id.daysGridLayout)!!.childCount) {
            val child = requireView().findViewById<GridLayout>(R.id.daysGridLayout)!!.getChildAt(i)
            if (child is CalendarDayView) {
                if (i < minDayIndex || i > maxDayIndex) {
                    child.reset()
                } else {
                    val day = month!!.withDayOfMonth(i - minDayIndex + 1)
                    target.day = day
                    val struct = findDayStruct(target)
                    if (struct != null) {
                        // For other inputs a day is enabled only when it has a non-empty event
                        // list.
                        child.bindDay(struct, cache)

                        // recorder days are always selectable, otherwise only days with events
                        if (viewModel.playerInput == PlayerInput.RECORDER) {
                            child.isEnabled = true
                        } else {
                            val events = struct.events
                            child.isEnabled = events != null && !events.isEmpty()
                        }
                    } else {
                        // A day missing from the list is shown with setDay; its enabled state is
                        // not changed here.
                        child.setDay(day)
                    }
                    // Recomputed for every cell, so a highlight from a previous month is cleared.
                    child.isSelected = (days != null && day == selected!!.toLocalDate())
                }
            }
        }
    }

    private fun findDayStruct(target: UserEstoreCalendarDayStructType): UserEstoreCalendarDayStructType? {
        if (days != null) {
            // Binary search requires days sorted by COMPARATOR_BY_DAY; a negative index means no
            // entry for that day and yields null.
            val index = Collections.binarySearch(days, target, UserEstoreCalendarDayStructType.COMPARATOR_BY_DAY)
            if (index >= 0) {
                return days!![index]
            }
        }
        return null
    }

    /**
     * Works only when the selected day has its own entry; otherwise the search misses and nothing
     * moves.
     */
    private fun moveToEvent(forward: Boolean) {
        if (days == null || days!!.isEmpty()) {
            return
        }

        val target = UserEstoreCalendarDayStructType()
        target.day = selected!!.toLocalDate()

        val index = Collections.binarySearch(days, target, UserEstoreCalendarDayStructType.COMPARATOR_BY_DAY)
        if (index >= 0) {
            // Forward picks the first later entry in a different month, which in sorted order is
            // the earliest listed day of the next month with entries.
            if (forward) {
                var i = index + 1
                while (i < days!!.size) {
                    val day = days!![i].day
                    if (day != null
                        && (day.year != selected!!.year || day.monthOfYear != selected!!.monthOfYear)) {
                        setSelectedDate(day.toDateTime(MIDDAY_TIME, zone))
                        break
                    }
                    i++
                }
            } else {
                // Backward first skips entries in the selected month, then walks further back to
                // the earliest entry of the month it landed in.
                var lastDay: LocalDate? = null
                var i = index - 1
                while (i >= 0) {
                    val day = days!![i].day
                    if (day == null || day.year == selected!!.year && day.monthOfYear == selected!!.monthOfYear) {
                        i--
                        continue
                    }
                    lastDay = day
                    // walk back to the earliest day of that month
                    for (j in (0 until i).reversed()) {
                        val minDay = days!![j].day
                        if (minDay != null && lastDay != null
                            && (lastDay.year != minDay.year || lastDay.monthOfYear != minDay.monthOfYear)) {
                            break
                        }
                        lastDay = minDay
                    }
                    break
                }
                if (lastDay != null) setSelectedDate(lastDay.toDateTime(MIDDAY_TIME, zone))
            }
        }
    }

    /** Switches the displayed month and redraws the grid if it changed */
    private fun setMonth(month: LocalDate) {
        // Normalised to the 1st so it compares equal to the stored month; the grid is redrawn only
        // on a real change.
        val day = month.withDayOfMonth(1)
        if (day != this.month) {
            this.month = day
            updateCalendar()
        }
    }

    private fun setSelectedDate(date: DateTime) {
        // Changes within the same day are ignored. The old highlight is cleared before month and
        // selected change, because setDaySelected finds the cell from those fields.
        if (date.toLocalDate() != selected!!.toLocalDate()) {
            setDaySelected(false)
            setMonth(date.toLocalDate())
            selected = date
            updateViews()
        }
    }

    fun showIfNotVisible(manager: FragmentManager) {
        // The class name is the tag, so a second call while the dialog is visible shows nothing.
        val tag = javaClass.simpleName
        val fragment: Fragment? = manager.findFragmentByTag(tag)
        if (fragment == null || !fragment.isVisible) super.show(manager, tag)
    }

    /**
     * Fluent alternative to setting calendarArgs; returns this for chaining before
     * showIfNotVisible.
     */
    fun withArgs(args: CalendarArgs): CalendarDialog {
        arguments = args.extras
        return this
    }

    companion object {
        /**
         * Time used whenever a whole day is selected or a month is turned into an instant for
         * formatting.
         */
        private val MIDDAY_TIME = LocalTime(12, 0)

        /**
         * Keys for the saved-instance bundle; PLAYER_INPUT is instead read from the arguments.
         */
        private const val DAYS = "DAYS"
        private const val MONTH = "MONTH"
        private const val SELECTED = "SELECTED"
        private const val PLAYER_INPUT = "PLAYER_INPUT"
    }
}
