/*
 * Dagger Android subcomponent in fragment scope that injects a CalendarDialog, built through its
 * nested Factory from the dialog instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog;

/**
 * Subcomponent of {@link CalendarDialog}
 */
@Subcomponent
@FragmentScope
public interface CalendarDialogSubcomponent extends AndroidInjector<CalendarDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarDialog> {
    }
}
