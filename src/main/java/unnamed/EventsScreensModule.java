/*
 * Registers the clips, events and bookmark screens with Dagger. Six fragment classes are mapped to
 * their subcomponent factories for AndroidInjection, and four view models join the ViewModel map
 * by class key. The rest binds data-layer interfaces to the repositories behind them. Every
 * factory bound into the injector map belongs to a subcomponent listed in @Module, which is what
 * lets Dagger supply it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.quadenex.videocomfort.data.repository.EstoreEventsRepository;
import ru.quadenex.videocomfort.data.repository.FragmentsRepositoryImpl;
import ru.quadenex.videocomfort.data.repository.UserBookmarksRepositoryImpl;
import ru.quadenex.videocomfort.events.EventsFilterFragment;
import ru.quadenex.videocomfort.events.EventsFragment;
import ru.quadenex.videocomfort.mycameras.ClipsFragment;
import ru.quadenex.videocomfort.mycameras.ClipsViewModel;
import ru.quadenex.videocomfort.mycameras.CreateClipFragment;
import ru.quadenex.videocomfort.mycameras.CreateClipViewModel;
import ru.quadenex.videocomfort.mycameras.SelectCameraFragment;
import ru.quadenex.videocomfort.screens.bookmarks.BookmarkEditViewModel;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;

/**
 * The clips, events and bookmarks: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module(subcomponents = {
        ClipsFragmentSubcomponent.class,
        CreateClipFragmentSubcomponent.class,
        SelectCameraSubcomponent.class,
        EventsFragmentSubcomponent.class,
        EventsFilterFragmentSubcomponent.class,
        EditBookmarkFragmentSubcomponent.class
})
public abstract class EventsScreensModule {

    // Each fragment class key picks the factory that builds a subcomponent for that fragment.
    // Without a key, AndroidInjection fails for that screen at runtime.
    @Binds
    @IntoMap
    @ClassKey(ClipsFragment.class)
    abstract AndroidInjector.Factory<?> bindClipsFragment(ClipsFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(CreateClipFragment.class)
    abstract AndroidInjector.Factory<?> bindCreateClipFragment(CreateClipFragmentSubcomponent.Factory f);

    // The key and the factory's subcomponent must name the same fragment type. Here
    // SelectCameraSubcomponent's factory serves SelectCameraFragment.
    @Binds
    @IntoMap
    @ClassKey(SelectCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindSelectCameraFragment(SelectCameraSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(EventsFragment.class)
    abstract AndroidInjector.Factory<?> bindEventsFragment(EventsFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(EventsFilterFragment.class)
    abstract AndroidInjector.Factory<?> bindEventsFilterFragment(EventsFilterFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(EditBookmarkFragment.class)
    abstract AndroidInjector.Factory<?> bindEditBookmarkFragment(EditBookmarkFragmentSubcomponent.Factory f);

    // View models are looked up by class in this map, so each class may be bound only once across
    // the component's modules.
    @Binds
    @IntoMap
    @ViewModelKey(ClipsViewModel.class)
    abstract ViewModel bindClipsViewModel(ClipsViewModel v);

    @Binds
    @IntoMap
    @ViewModelKey(CreateClipViewModel.class)
    abstract ViewModel bindCreateClipViewModel(CreateClipViewModel v);

    @Binds
    @IntoMap
    @ViewModelKey(BookmarkEditViewModel.class)
    abstract ViewModel bindBookmarkEditViewModel(BookmarkEditViewModel v);

    @Binds
    @IntoMap
    @ViewModelKey(EventViewModel.class)
    abstract ViewModel bindEventViewModel(EventViewModel v);

    // These bindings carry no scope, so the implementation's own scope annotation, if it has one,
    // decides whether injections share one instance.
    @Binds
    abstract FragmentsSource bindFragmentsSource(FragmentsSourceImpl s);

    @Binds
    abstract FragmentsRepository bindFragmentsRepository(FragmentsRepositoryImpl r);

    @Binds
    abstract EventRepository bindEventRepository(EventRepositoryImpl r);

    // Two interfaces here are served by repositories with different names: CameraEventsApi by
    // EstoreEventsRepository and ProfileStore by UserBookmarksRepositoryImpl. Changing either
    // class changes what these injections receive.
    @Binds
    abstract CameraEventsApi bindCameraEventsApi(EstoreEventsRepository r);

    @Binds
    abstract BookmarkStore bindBookmarkStore(BookmarkRepositoryImpl r);

    @Binds
    abstract ProfileStore bindProfileStore(UserBookmarksRepositoryImpl r);

}
