/*
 * Dagger Android subcomponent in fragment scope that injects RestrictingAccessFragment through its
 * nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.RestrictingAccessFragment;

@FragmentScope
@Subcomponent
public interface RestrictingAccessSubcomponent extends AndroidInjector<RestrictingAccessFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RestrictingAccessFragment> {
    }

}
