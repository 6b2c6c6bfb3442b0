/*
 * Renders a date header above event rows. A factory holds a Joda formatter and creates holders
 * bound to the row's android.R.id.title text view. bind prints the event's start time in the
 * event's own time zone, capitalises the first character and shows the text, or clears and hides
 * the view when given null. The two shared factories differ only in whether the year is printed.
 */
package ru.quadenex.videocomfort.events;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.quadenex.videocomfort.model.EventItem;

public class DateHeaderViewHolder {

    /**
     * Both factories are shared and stateless, so any number of holders can use one formatter.
     */
    public static final DateHeaderFactory withYearFormatter = new DateHeaderFactory(DateTimeFormat.forPattern("EEEE, d MMMM y")),
        withoutYearFormatter = new DateHeaderFactory(DateTimeFormat.forPattern("EEEE, d MMMM"));

    private final TextView titleView;
    private final DateTimeFormatter formatter;


    public void bind(@Nullable EventItem item) {
        if (item != null) {
            // The event's own zone is applied, so an event is dated by its time zone rather than
            // the device's.
            String date = formatter.withZone(item.getTimeZone()).print(item.getSince());
            // Only the first character is upper-cased, so a lowercase weekday name at the start of
            // a localized date becomes capitalised and the rest is unchanged.
            date = date.substring(0, 1).toUpperCase() + date.substring(1);
            titleView.setText(date);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(null);
            // GONE rather than INVISIBLE, so a row without a header takes no space.
            titleView.setVisibility(View.GONE);
        }
    }


    private DateHeaderViewHolder(@NonNull View itemView, @NonNull DateTimeFormatter formatter) {
        this.formatter = formatter;
        titleView = (TextView) itemView.findViewById(android.R.id.title);
    }


    public static class DateHeaderFactory {

        private final DateTimeFormatter formatter;


        @NonNull
        public DateHeaderViewHolder create(@NonNull View itemView) {
            return new DateHeaderViewHolder(itemView, formatter);
        }


        private DateHeaderFactory(@NonNull DateTimeFormatter formatter) {
            this.formatter = formatter;
        }
    }
}
