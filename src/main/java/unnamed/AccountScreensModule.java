/*
 * Registers injectors for twenty screens with dagger.android: the profile and account screens,
 * feedback, rating, environment list, feature toggle and fingerprint suggestion. A subcomponent
 * becomes a child of the including component only by being listed in the module's subcomponents.
 * It is reached only through its class-keyed map entry below. When a fragment asks for injection,
 * dagger.android looks up the fragment's class in that map, calls the Factory to create a fresh
 * subcomponent, and injects the fragment through it. Twelve subcomponents are declared inline and
 * eight are separate interfaces. The module also binds three view models into a map, binds four
 * interfaces to implementations, and provides one API service.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Named;

import ru.quadenex.core.di.scope.ApplicationScope;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.AccessToCamerasFragment;
import ru.quadenex.videocomfort.profile.ChangeEmailFragment;
import ru.quadenex.videocomfort.profile.ChangePasswordFragment;
import ru.quadenex.videocomfort.profile.EnterIpDialog;
import ru.quadenex.videocomfort.profile.ProfileFragment;
import ru.quadenex.videocomfort.profile.ProfileSettingsFragment;
import ru.quadenex.videocomfort.profile.RestrictingAccessFragment;
import ru.quadenex.videocomfort.profile.UsersManagementFragment;
import ru.quadenex.videocomfort.screens.environment.EnvironmentListFragment;
import ru.quadenex.videocomfort.screens.featureToggle.FeatureToggleFragment;
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormFragment;
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormViewModel;
import ru.quadenex.videocomfort.screens.feedback.topic.FeedbackTopicFragment;
import ru.quadenex.videocomfort.screens.rating.finish.RatingFinishFragment;
import ru.quadenex.videocomfort.screens.rating.main.RatingMainFragment;
import ru.quadenex.videocomfort.screens.rating.main.RatingMainViewModel;
import ru.quadenex.videocomfort.screens.rating.negative.RatingNegativeFragment;
import ru.quadenex.videocomfort.screens.rating.negative.RatingNegativeViewModel;
import ru.quadenex.videocomfort.screens.rating.positive.RatingPositiveFragment;
import ru.quadenex.videocomfort.screens.user.manage.UserFragment;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionFragment;
import ru.quadenex.videocomfort.welcome.ConfirmEmailFragment;
import ru.quadenex.videocomfort.welcome.TermsOfUseFragment;

/**
 * The account: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces. Screens with no
 * subcomponent of their own get one here.
 */
@Module(subcomponents = {
        AccessToCamerasFragmentSubcomponent.class,
        ChangePasswordSubcomponent.class,
        EnterIpDialogSubcomponent.class,
        RestrictingAccessSubcomponent.class,
        FeatureToggleFragmentSubcomponent.class,
        FeedbackFormFragmentSubcomponent.class,
        RatingPositiveFragmentSubcomponent.class,
        FingerprintSuggestionSubcomponent.class,
        AccountScreensModule.EnvironmentList.class,
        AccountScreensModule.ConfirmEmail.class,
        AccountScreensModule.TermsOfUse.class,
        AccountScreensModule.Profile.class,
        AccountScreensModule.ProfileSettings.class,
        AccountScreensModule.ChangeEmail.class,
        AccountScreensModule.UsersManagement.class,
        AccountScreensModule.User.class,
        AccountScreensModule.FeedbackTopic.class,
        AccountScreensModule.RatingMain.class,
        AccountScreensModule.RatingNegative.class,
        AccountScreensModule.RatingFinish.class
})
public abstract class AccountScreensModule {

    // Each inline subcomponent pairs an AndroidInjector for one fragment type with its Factory.
    // With @FragmentScope, a scoped binding made inside it is created once per subcomponent.
    // dagger.android creates a new subcomponent for every fragment instance it injects, so scoped
    // objects are not shared between two instances of the same screen.
    @Subcomponent @FragmentScope interface EnvironmentList extends AndroidInjector<EnvironmentListFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<EnvironmentListFragment> {}
    }

    @Subcomponent @FragmentScope interface ConfirmEmail extends AndroidInjector<ConfirmEmailFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ConfirmEmailFragment> {}
    }

    @Subcomponent @FragmentScope interface TermsOfUse extends AndroidInjector<TermsOfUseFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<TermsOfUseFragment> {}
    }

    // Profile is keyed by ProfileFragment alone. The profile settings screen has its own
    // subcomponent below, so the two fragments never share FragmentScope objects.
    @Subcomponent @FragmentScope interface Profile extends AndroidInjector<ProfileFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
    }

    @Subcomponent @FragmentScope interface ProfileSettings extends AndroidInjector<ProfileSettingsFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ProfileSettingsFragment> {}
    }

    @Subcomponent @FragmentScope interface ChangeEmail extends AndroidInjector<ChangeEmailFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {}
    }

    @Subcomponent @FragmentScope interface UsersManagement extends AndroidInjector<UsersManagementFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<UsersManagementFragment> {}
    }

    // Inside this module the simple name User means this nested interface, which is why bindUser
    // takes User.Factory; any other User type has to be written with its package.
    @Subcomponent @FragmentScope interface User extends AndroidInjector<UserFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<UserFragment> {}
    }

    @Subcomponent @FragmentScope interface FeedbackTopic extends AndroidInjector<FeedbackTopicFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<FeedbackTopicFragment> {}
    }

    // RatingMain, RatingNegative and RatingFinish are declared inline, while the positive rating
    // screen uses the separate RatingPositiveFragmentSubcomponent; both kinds end up in the same
    // map.
    @Subcomponent @FragmentScope interface RatingMain extends AndroidInjector<RatingMainFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<RatingMainFragment> {}
    }

    @Subcomponent @FragmentScope interface RatingNegative extends AndroidInjector<RatingNegativeFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<RatingNegativeFragment> {}
    }

    @Subcomponent @FragmentScope interface RatingFinish extends AndroidInjector<RatingFinishFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<RatingFinishFragment> {}
    }

    // A separate subcomponent interface needs two things here. Its class must be in the module's
    // subcomponents, so Dagger generates it as a child, and it needs this map entry, so
    // dagger.android can find it. Without the entry the app still compiles, but injecting
    // AccessToCamerasFragment fails at runtime because no factory is bound for its class.
    @Binds @IntoMap @ClassKey(AccessToCamerasFragment.class)
    abstract AndroidInjector.Factory<?> bindAccessToCameras(AccessToCamerasFragmentSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(ChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindChangePassword(ChangePasswordSubcomponent.Factory f);

    // EnterIpDialog is keyed the same way as the fragments. dagger.android matches the exact
    // runtime class of the object being injected, so a subclass of a keyed class finds no entry.
    @Binds @IntoMap @ClassKey(EnterIpDialog.class)
    abstract AndroidInjector.Factory<?> bindEnterIpDialog(EnterIpDialogSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(RestrictingAccessFragment.class)
    abstract AndroidInjector.Factory<?> bindRestrictingAccess(RestrictingAccessSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(FeatureToggleFragment.class)
    abstract AndroidInjector.Factory<?> bindFeatureToggle(FeatureToggleFragmentSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(FeedbackFormFragment.class)
    abstract AndroidInjector.Factory<?> bindFeedbackForm(FeedbackFormFragmentSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(RatingPositiveFragment.class)
    abstract AndroidInjector.Factory<?> bindRatingPositive(RatingPositiveFragmentSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(FingerprintSuggestionFragment.class)
    abstract AndroidInjector.Factory<?> bindFingerprintSuggestion(FingerprintSuggestionSubcomponent.Factory f);

    // Because the map's value type is a wildcard Factory, the ClassKey and the Factory's fragment
    // type are not checked against each other. A key naming the wrong fragment compiles and then
    // fails with a class cast when that fragment is injected. Dagger rejects a class keyed twice
    // across the component's modules as a duplicate map key.
    @Binds @IntoMap @ClassKey(EnvironmentListFragment.class)
    abstract AndroidInjector.Factory<?> bindEnvironmentList(EnvironmentList.Factory f);

    @Binds @IntoMap @ClassKey(ConfirmEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindConfirmEmail(ConfirmEmail.Factory f);

    @Binds @IntoMap @ClassKey(TermsOfUseFragment.class)
    abstract AndroidInjector.Factory<?> bindTermsOfUse(TermsOfUse.Factory f);

    @Binds @IntoMap @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindProfile(Profile.Factory f);

    @Binds @IntoMap @ClassKey(ProfileSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileSettings(ProfileSettings.Factory f);

    @Binds @IntoMap @ClassKey(ChangeEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindChangeEmail(ChangeEmail.Factory f);

    @Binds @IntoMap @ClassKey(UsersManagementFragment.class)
    abstract AndroidInjector.Factory<?> bindUsersManagement(UsersManagement.Factory f);

    @Binds @IntoMap @ClassKey(UserFragment.class)
    abstract AndroidInjector.Factory<?> bindUser(User.Factory f);

    @Binds @IntoMap @ClassKey(FeedbackTopicFragment.class)
    abstract AndroidInjector.Factory<?> bindFeedbackTopic(FeedbackTopic.Factory f);

    @Binds @IntoMap @ClassKey(RatingMainFragment.class)
    abstract AndroidInjector.Factory<?> bindRatingMain(RatingMain.Factory f);

    @Binds @IntoMap @ClassKey(RatingNegativeFragment.class)
    abstract AndroidInjector.Factory<?> bindRatingNegative(RatingNegative.Factory f);

    @Binds @IntoMap @ClassKey(RatingFinishFragment.class)
    abstract AndroidInjector.Factory<?> bindRatingFinish(RatingFinish.Factory f);

    // ViewModelKey is the map key here, keyed by the view model's class. Dagger must be able to
    // build the concrete class on the right, for example through an @Inject constructor, or the
    // component does not compile.
    @Binds @IntoMap @ViewModelKey(FeedbackFormViewModel.class)
    abstract ViewModel bindFeedbackFormViewModel(FeedbackFormViewModel v);

    @Binds @IntoMap @ViewModelKey(RatingMainViewModel.class)
    abstract ViewModel bindRatingMainViewModel(RatingMainViewModel v);

    @Binds @IntoMap @ViewModelKey(RatingNegativeViewModel.class)
    abstract ViewModel bindRatingNegativeViewModel(RatingNegativeViewModel v);

    // These bindings carry no scope, so whether callers share one FeedbackSubmitter or get a new
    // one each time depends on how FeedbackSubmitter itself is bound.
    @Binds
    abstract ChannelUseCase bindChannelUseCase(FeedbackSubmitter submitter);

    // The implementation is written with its full package instead of an import; FeedbackSender
    // here is the interface in this package.
    @Binds
    abstract FeedbackSender bindFeedbackSender(ru.quadenex.videocomfort.data.repository.FeedbackRepository repository);

    // Both the repository interface and its implementation come from the server client packages
    // and are referenced by full name.
    @Binds
    abstract io.swagger.server.network.repository.UserGroupRepository bindUserGroupRepository(
            io.swagger.server.network.repository.UserGroupRepositoryImpl repository);

    /** Also read by CameraSettingsLoader (cameras). */
    @Binds
    abstract ru.quadenex.videocomfort.model.AccessControlListWrapper bindAccessControlList(
            ru.quadenex.videocomfort.model.RolePermissionChecker checker);

    // ApplicationScope makes this one service per AppComponent, created on first request. It is
    // built from the same VcApi client that BindingsModule uses for the other server APIs.
    @Provides
    @ApplicationScope
    static io.swagger.server.rxapi.UseruserGroupApi provideRxUseruserGroupApi(@Named("VcApi") io.swagger.server.ApiClient client) {
        return client.createService(io.swagger.server.rxapi.UseruserGroupApi.class);
    }
}
