package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.QRCodeFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each QRCodeFragment instance.
 */
@Subcomponent
@FragmentScope
public interface QRCodeFragmentSubcomponent extends AndroidInjector<QRCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRCodeFragment> {
    }
}
