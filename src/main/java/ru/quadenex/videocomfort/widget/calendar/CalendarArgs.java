/*
 * Chainable argument bundle for the calendar. Each with-method stores one value through the
 * EventsFilterArgs base and returns the same instance, so several calls can be strung together
 * before the bundle is passed on.
 */
package ru.quadenex.videocomfort.widget.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.events.EventsFilterArgs;
import ru.quadenex.videocomfort.screens.video.PlayerInput;

public class CalendarArgs extends EventsFilterArgs {

	public CalendarArgs withEventIds(@NonNull ArrayList<Integer> eventIds) {

		super.setKinds(eventIds);
		return this;
	}

	public CalendarArgs withNames(@NonNull ArrayList<String> eventNames) {

		super.setUids(eventNames);
		return this;
	}

	@NonNull
	public DateTime getSelectedDate() {

		// The cast relies on withSelectedDate having stored a DateTime under this same key.
		return (DateTime) getSerializable(SELECTED);
	}

	public CalendarArgs withPlayerInput(@NonNull PlayerInput input) {

		super.putSerializable2("PLAYER_INPUT", input);
		return this;
	}

	// selected date filter
	private static final String SELECTED = "SELECTED";

	public CalendarArgs() {

	}

	public CalendarArgs(@Nullable Bundle bundle) {

		super(bundle);
	}

	public CalendarArgs withSelectedDate(@NonNull DateTime dateTime) {

		putSerializable2(SELECTED, dateTime);
		return this;
	}
}
