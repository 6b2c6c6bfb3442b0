/*
 * Dagger subcomponent whose inject(ManageArchiveActivity) fills that activity's @Inject members.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.ActivityScope;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;

/**
 * Per-screen injector. ActivityScope bindings are kept for each ManageArchiveActivity instance.
 */
@Subcomponent
@ActivityScope
public interface ManageArchiveActivitySubcomponent extends AndroidInjector<ManageArchiveActivity> {
    /**
     * dagger.android calls create with the activity instance and then calls inject on the
     * subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageArchiveActivity> {
    }
}
