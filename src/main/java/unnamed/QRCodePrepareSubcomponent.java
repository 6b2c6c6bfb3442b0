/*
 * Dagger subcomponent that injects a QRCodePrepareFragment within FragmentScope; the parent graph
 * builds it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.QRCodePrepareFragment;

@Subcomponent
@FragmentScope
public abstract interface QRCodePrepareSubcomponent extends AndroidInjector<QRCodePrepareFragment> {

    @Subcomponent.Factory
    public abstract interface Factory extends AndroidInjector.Factory<QRCodePrepareFragment> {
    }
}
