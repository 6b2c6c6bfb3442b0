/*
 * Dagger Android subcomponent in fragment scope that injects WiFiPrepareFragment through its
 * nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WiFiPrepareFragment;

@FragmentScope
@Subcomponent
public interface WiFiPrepareSubcomponent extends AndroidInjector<WiFiPrepareFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WiFiPrepareFragment> {
    }

}
