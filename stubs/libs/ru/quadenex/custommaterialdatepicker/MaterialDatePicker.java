// Stand-in for the unserved date picker library (ru.quadenex.custommaterialdatepicker): only the
// members this app calls.
package ru.quadenex.custommaterialdatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A dialog for choosing a date range on a calendar. The first tap picks the start, the next tap
 * on a later day the end (an earlier day moves the start); a tap after a complete range starts a
 * new one. Dates are the UTC midnight of the chosen days, in milliseconds; a range with only a
 * start ends on that same day. Listeners are not kept when the dialog is re-created.
 */
public final class MaterialDatePicker<S> extends DialogFragment {

    private static final String ARG_START = "start";
    private static final String ARG_END = "end";
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private final List<DateSelectionListener<S>> positiveListeners = new ArrayList<>();
    @Nullable
    private Long start;
    @Nullable
    private Long end;
    @Nullable
    private TextView rangeText;

    public void addOnPositiveButtonClickListener(@NonNull DateSelectionListener<S> listener) {
        positiveListeners.add(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            start = state.containsKey(ARG_START) ? state.getLong(ARG_START) : null;
            end = state.containsKey(ARG_END) ? state.getLong(ARG_END) : null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        putRange(outState, start, end);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, 0);

        rangeText = new TextView(requireContext());
        rangeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(rangeText);

        CalendarView calendar = new CalendarView(requireContext());
        if (start != null) {
            calendar.setDate(localMillisOfUtcDay(start), false, true);
        }
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> onDayTapped(utcDay(year, month, dayOfMonth)));
        content.addView(calendar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showRange();

        return new AlertDialog.Builder(requireContext())
                .setTitle("Выберите период")
                .setView(content)
                .setPositiveButton("ОК", (dialog, which) -> onPositive())
                .setNegativeButton("Отмена", null)
                .create();
    }

    private void onDayTapped(long day) {
        if (start == null || end != null) {
            start = day;
            end = null;
        } else if (day < start) {
            start = day;
        } else {
            end = day;
        }
        showRange();
    }

    @SuppressWarnings("unchecked")
    private void onPositive() {
        if (start == null) {
            return;
        }
        // Only the range picker exists, so the selection type is Pair<Long, Long>.
        S selection = (S) new Pair<>(start, end != null ? end : start);
        for (DateSelectionListener<S> listener : new ArrayList<>(positiveListeners)) {
            listener.onPositiveButtonClick(selection);
        }
    }

    private void showRange() {
        if (rangeText == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        format.setTimeZone(UTC);
        if (start == null) {
            rangeText.setText("Выберите начало периода");
        } else if (end == null) {
            rangeText.setText(format.format(start) + " — выберите конец периода");
        } else {
            rangeText.setText(format.format(start) + " — " + format.format(end));
        }
    }

    private static long utcDay(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    /** The same calendar day, at noon on this device's clock, as the calendar view reads it. */
    private static long localMillisOfUtcDay(long utcMillis) {
        Calendar utc = Calendar.getInstance(UTC);
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 12, 0);
        return local.getTimeInMillis();
    }

    private static void putRange(Bundle bundle, @Nullable Long start, @Nullable Long end) {
        if (start != null) {
            bundle.putLong(ARG_START, start);
        }
        if (end != null) {
            bundle.putLong(ARG_END, end);
        }
    }

    public static final class Builder<S> {

        @Nullable
        private S selection;

        private Builder() {
        }

        public static Builder<Pair<Long, Long>> dateRangePicker() {
            return new Builder<>();
        }

        /** The range the dialog opens on; either bound may be null. */
        public Builder<S> setSelection(@Nullable S selection) {
            this.selection = selection;
            return this;
        }

        public MaterialDatePicker<S> build() {
            MaterialDatePicker<S> picker = new MaterialDatePicker<>();
            Bundle args = new Bundle();
            if (selection instanceof Pair) {
                Pair<?, ?> range = (Pair<?, ?>) selection;
                putRange(args, (Long) range.first, (Long) range.second);
            }
            picker.setArguments(args);
            return picker;
        }
    }
}
