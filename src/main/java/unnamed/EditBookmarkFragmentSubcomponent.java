/*
 * Injects EditBookmarkFragment's members. EventsScreensModule lists it and binds its Factory under
 * the fragment's class, and that is how AndroidInjection reaches it.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each EditBookmarkFragment instance.
 */
@Subcomponent
@FragmentScope
public interface EditBookmarkFragmentSubcomponent extends AndroidInjector<EditBookmarkFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditBookmarkFragment> {
    }
}
