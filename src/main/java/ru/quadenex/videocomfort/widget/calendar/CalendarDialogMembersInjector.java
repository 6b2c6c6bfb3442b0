/*
 * Field-injection helpers: each static method writes one dependency straight into a field of a
 * CalendarDialog, the session state into cache and the factory into viewModelFactory.
 */
package ru.quadenex.videocomfort.widget.calendar;

import dagger.MembersInjector;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.model.SessionState;

public abstract class CalendarDialogMembersInjector implements MembersInjector<CalendarDialog> {

	public static void injectModel(CalendarDialog instance, SessionState cache) {

		instance.cache = cache;
	}

	public static void injectDependency(CalendarDialog instance, ViewModelFactory viewModelFactory) {

		instance.viewModelFactory = viewModelFactory;
	}
}
