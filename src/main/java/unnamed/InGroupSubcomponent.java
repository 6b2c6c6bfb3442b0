/*
 * Dagger subcomponent, in FragmentScope, that injects InGroupFragment; scoped bindings are shared
 * within one instance, which its Factory creates per injection.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.InGroupFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface InGroupSubcomponent extends AndroidInjector<InGroupFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InGroupFragment> {
    }
}
