/*
 * Calendar dialog for one camera that closes itself unless the device is in portrait orientation.
 * The factory wraps the camera uid in a one-element list and stores it, with the selected date and
 * player input, in the calendar arguments. Orientation is checked when the dialog starts and again
 * on every configuration change.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.res.Configuration
import org.joda.time.DateTime
import ru.quadenex.videocomfort.widget.calendar.CalendarArgs
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog

class PortraitCalendarDialog : CalendarDialog() {
    companion object {

        @JvmStatic
        fun newInstance(cameraUid: String, selectedDate: DateTime, playerInput: PlayerInput) =
            PortraitCalendarDialog().apply {
                calendarArgs = CalendarArgs().apply {
                    withNames(arrayListOf(cameraUid))
                    withSelectedDate(selectedDate)
                    withPlayerInput(playerInput)
                }
            }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setTimeSlot(newConfig.orientation)
    }

    override fun onStart() {
        super.onStart()
        setTimeSlot(resources.configuration.orientation)
    }

    // The dialog is only shown in portrait orientation
    fun setTimeSlot(orientation: Int) {

        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Any orientation value other than portrait, landscape included, dismisses the dialog.
            dismissAllowingStateLoss()
        }
    }
}
