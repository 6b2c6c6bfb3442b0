/*
 * Multibinds eight view models into the ViewModel map under ViewModelKey and aliases
 * ViewModelFactory to ViewModelProvider.Factory. Entries from every module installed in the same
 * component, such as VideoScreensModule, form one map. Binding the same key twice there fails the
 * build.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import ru.quadenex.videocomfort.activity.main.MainViewModel;
import ru.quadenex.videocomfort.screens.environment.EnvironmentListViewModel;
import ru.quadenex.videocomfort.screens.featureToggle.FeatureToggleViewModel;
import ru.quadenex.videocomfort.screens.feedback.topic.FeedbackTopicViewModel;
import ru.quadenex.videocomfort.screens.loading.LoadingViewModel;
import ru.quadenex.videocomfort.screens.rating.finish.RatingFinishViewModel;
import ru.quadenex.videocomfort.screens.rating.positive.RatingPositiveViewModel;
import ru.quadenex.videocomfort.screens.start.StartViewModel;
import ru.quadenex.videocomfort.di.ViewModelFactory;

/**
 * Binds each view model into the map ViewModelFactory builds them from, and ViewModelFactory as
 * the ViewModelProvider.Factory that screens are injected with.
 */
@Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    abstract ViewModel bindMainViewModel(MainViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(EnvironmentListViewModel.class)
    abstract ViewModel bindEnvironmentListViewModel(EnvironmentListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeatureToggleViewModel.class)
    abstract ViewModel bindFeatureToggleViewModel(FeatureToggleViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackTopicViewModel.class)
    abstract ViewModel bindFeedbackTopicViewModel(FeedbackTopicViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoadingViewModel.class)
    abstract ViewModel bindLoadingViewModel(LoadingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RatingFinishViewModel.class)
    abstract ViewModel bindRatingFinishViewModel(RatingFinishViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RatingPositiveViewModel.class)
    abstract ViewModel bindRatingPositiveViewModel(RatingPositiveViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StartViewModel.class)
    abstract ViewModel bindStartViewModel(StartViewModel viewModel);
}
