/*
 * Dagger subcomponent that injects an EnterIpDialog within FragmentScope; the parent graph builds
 * it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.EnterIpDialog;

@Subcomponent
@FragmentScope
public abstract interface EnterIpDialogSubcomponent extends AndroidInjector<EnterIpDialog> {

    @Subcomponent.Factory
    public abstract interface Factory extends AndroidInjector.Factory<EnterIpDialog> {}
}
