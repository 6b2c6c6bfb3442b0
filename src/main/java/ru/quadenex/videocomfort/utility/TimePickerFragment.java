/*
 * Dialog fragment that shows a 24-hour TimePicker prefilled from its arguments and reports the
 * chosen time when OK is pressed. newInstance stores the hour and minutes in the arguments bundle.
 * onCreateDialog builds an AlertDialog around an inflated layout. The OK button routes through
 * onTimeSet to a TimeSetListener found on the host activity or the parent fragment, then dismisses
 * the dialog.
 */
package ru.quadenex.videocomfort.utility;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.quadenex.videocomfort.R;

public class TimePickerFragment
        extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    private TimePicker timePicker;
    private Button okButton;

    /**
     * Passing the values through arguments rather than fields lets them survive the fragment being
     * recreated.
     */
    public static TimePickerFragment newInstance(int hour, int minute) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putInt("HOUR", hour);
        args.putInt("MINUTES", minute);

        timePickerFragment.setArguments(args);
        return timePickerFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing keys fall back to 00:00. getArguments is read without a null check, so the
        // fragment must be created through newInstance.
        int hour = getArguments().getInt("HOUR", 0);
        int minutes = getArguments().getInt("MINUTES", 0);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container.
        View dialogView = layoutInflater.inflate(R.layout.time_picker_dialog_layout, null);

        timePicker = dialogView.findViewById(R.id.time_picker);
        okButton = dialogView.findViewById(R.id.okButton);

        // The dialog is an AlertDialog, not a TimePickerDialog, so this button is the only path to
        // onTimeSet.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Generate time set event for Android Version M and above
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    onTimeSet(timePicker, timePicker.getHour(), timePicker.getMinute());
                } else {
                    //Generate time set event for Android Version L and below
                    onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                }
            }
        });

        timePicker.setIs24HourView(true);

        //Set hour and minutes
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minutes);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minutes);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        return builder.create();
    }

    //Generate time set event
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        //Send the time to the activity or the parent fragment
        TimeSetListener timeSetListener = null;
        // The activity wins when both implement the interface. With neither, the time is dropped
        // but the dialog is still dismissed.
        if (getActivity() instanceof TimeSetListener) {
            timeSetListener = (TimeSetListener) getActivity();
        } else if (getParentFragment() instanceof TimeSetListener) {
            timeSetListener = (TimeSetListener) getParentFragment();
        }
        if (timeSetListener != null) {
            timeSetListener.onTimeSet2(hour, minute);
        }
        dismiss();
    }

    public interface TimeSetListener {
        void onTimeSet2(int hour, int minute);
    }
}
