/*
 * Injects FingerprintEntranceFragment's members. It works only once a module lists it and binds
 * its Factory into the AndroidInjector map under the fragment's class.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.ui.auth.entrance.FingerprintEntranceFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each FingerprintEntranceFragment instance.
 */
@Subcomponent
@FragmentScope
public interface FingerprintEntranceSubcomponent extends AndroidInjector<FingerprintEntranceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FingerprintEntranceFragment> {
    }
}
