/*
 * Dagger Android subcomponent in fragment scope; its factory builds the injector that fills a
 * CheckRtspFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.CheckRtspFragment;

@Subcomponent
@FragmentScope
public interface CheckRtspFragmentSubcomponent extends AndroidInjector<CheckRtspFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckRtspFragment> {}
}
