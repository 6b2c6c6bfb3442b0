/*
 * Dagger subcomponent, in ActivityScope, that injects MainActivity; scoped bindings are shared
 * within one instance, which its Factory creates per injection.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.di.scope.ActivityScope;

@Subcomponent
@ActivityScope
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
