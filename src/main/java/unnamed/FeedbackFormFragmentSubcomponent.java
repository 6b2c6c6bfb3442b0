/*
 * Declares a fragment-scoped Dagger subcomponent whose factory creates the injector that supplies
 * FeedbackFormFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormFragment;

@Subcomponent
@FragmentScope
public interface FeedbackFormFragmentSubcomponent extends AndroidInjector<FeedbackFormFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackFormFragment> {}
}
