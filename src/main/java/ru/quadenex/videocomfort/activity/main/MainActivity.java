/*
 * Hosts the main UI: a bottom navigation bar over several navigation graphs managed by
 * MultiNavigationHelper, the choice of first screen from authorization, device readiness and the
 * launching intent, and top-of-screen flashbar messages. onCreate wires view model observers and
 * navigation and restores saved tab state. onStart subscribes to two streams that re-run
 * onAuthenticated, and onStop drops them. onResume starts session tracking, the camera broadcast
 * receiver and the periodic sync, and onPause stops the same. The started flag is saved across
 * recreation and decides whether a new intent re-routes to the initial screen.
 */
package ru.quadenex.videocomfort.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavDirections;

import com.andrognito.flashbar.Flashbar;
import com.andrognito.flashbar.FlashbarQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.swagger.server.api.UserApi;

import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.CacheAware;
import ru.quadenex.videocomfort.PeriodicSyncScheduler;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ToolbarScreen;
import ru.quadenex.videocomfort.activity.BaseActivity;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.navigation.BottomNavView;
import ru.quadenex.videocomfort.navigation.MultiNavigationHelper;
import ru.quadenex.videocomfort.navigation.Navigator;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.CacheCleaner;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;
import ru.quadenex.videocomfort.welcome.AcceptInviteFragment;

import unnamed.AppRatingStore;
import unnamed.AuthChecker;
import unnamed.AuthStore2;
import unnamed.CameraListener;
import unnamed.MainThreadScheduler;
import unnamed.RequestSubjectInterceptor;
import unnamed.ReviewPrompt;
import unnamed.SyncScheduler;

public class MainActivity extends BaseActivity implements Navigator {

    /**
     * Tab bar modes are set by applyOrientation from the shown fragment and read by
     * updateTabBarVisibility. The mode survives recreation through the SHOW_TAB_BAR key.
     */
    private static final int TAB_BAR_MODE_OFF = 0;
    private static final int TAB_BAR_MODE_ALL = 1;
    private static final int TAB_BAR_MODE_PORTRAIT_ONLY = 2;
    private static final long FLASHBAR_DURATION_MS = 5000L;

    @Inject
    UserApi userApi;
    @Inject
    SessionState deviceStore;
    @Inject
    EventCacheRegistry settingsCache;
    @Inject
    FragmentCacheRegistry profileCache;
    @Inject
    AuthStore2 authStore;
    @Inject
    ConnectivityChecker connectivityChecker;
    @Inject
    AppRatingStore inviteStore;
    @Inject
    SyncScheduler syncScheduler;
    @Inject
    RequestSubjectInterceptor pushManager;
    @Inject
    LocalBroadcastManager localBroadcastManager;
    @Inject
    CameraBroadcastReceiver cameraReceiver;
    @Inject
    CameraListener sessionTracker;
    @Inject
    AuthChecker authChecker;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the onStart subscriptions. clear in onStop empties it but leaves it usable, so the
     * next onStart can add to it again.
     */
    @NonNull
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final String logTag = MainActivity.class.getSimpleName();
    /**
     * Queue for the bars from showCustomFlashbar; all other flashbars are shown directly.
     */
    private FlashbarQueue flashbarQueue = new FlashbarQueue();

    private MainViewModel viewModel;

    private PeriodicSyncScheduler periodicSync;

    private BottomNavView bottomNav;

    private MultiNavigationHelper navigationHelper;

    private int tabBarMode;

    /**
     * Set by resumeStart and saved under STARTED. While it is false, onNewIntent only stores the
     * intent, and restoration in onCreate skips routing.
     */
    boolean started;

    @Nullable
    private String parseInviteToken(@NonNull Intent intent) {
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Set<String> categories = intent.getCategories();
            if (categories == null) {
                return null;
            }

            if (categories.contains(Intent.CATEGORY_BROWSABLE)) {
                Uri inviteUri = intent.getData();

                if (inviteUri != null && "accept_invite".equalsIgnoreCase(inviteUri.getHost())) {
                    return inviteUri.getQueryParameter("token");
                }
            }
        }
        return null;
    }

    private void onAuthenticated() {
        // Acts only while authorized: it first resets navigation to the start screen, then clears
        // stored session data and caches.
        if (authChecker.isAuthorized()) {
            showStartScreen();
            AppPreferences.clearSession();

            CacheCleaner.clearCaches(this);
        }
    }

    private void showStartScreen() {
        // Fingerprint sign-in chosen by the user and a usable biometric sensor are both needed
        // for the fingerprint entrance. Otherwise the start menu becomes the root.
        if (authStore.isBiometricEnabled() && connectivityChecker.isBiometricAuthAvailable()) {
            resetToDestination(2131362191, null);
        } else {
            resetToDestination(R.id.startMenuFragment, null);
        }
    }

    public void navigateToTab(int position) {
        // Only the three tab ids below switch tabs; any other value is ignored.
        switch (position) {
            case R.id.settings:
                navigationHelper.selectTab(R.id.settings);
                break;
            case R.id.local:
                navigationHelper.selectTab(R.id.local);
                break;
            case R.id.camerasTab:
                navigationHelper.selectTab(R.id.camerasTab);
                break;
        }
    }

    protected void popBackStack3() {
        // Pops every fragment manager back stack entry, including ones added through
        // replaceFragment.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void openInitialScreen() {
        // The order of checks matters. A pending invite link wins over everything. Otherwise a
        // device store that is not ready sends the user to the label selector, and only a ready
        // store opens a tab and may put the rate-app screen on top. Unauthorized users get the
        // start screen.
        if (authChecker.isAuthorized()) {
            Intent intent = getIntent();

            final String inviteToken = parseInviteToken(intent);
            if (!TextUtils.isEmpty(inviteToken)) {
                replaceFragment(AcceptInviteFragment.newInstance(inviteToken));
                return;
            }

            if (!deviceStore.isReady()) {
                navigationHelper.setRootDestination(R.id.fragment_label_selector);
            } else {
                navigateToTab(getStartTab(intent));
                if (ReviewPrompt.shouldShow(inviteStore, authChecker)) {
                    navigateTo(R.id.action_main_to_rateApp);
                }
            }
        } else {
            showStartScreen();
        }
    }

    public void resumeStart() {
        // Marks routing as begun, so later intents re-route in onNewIntent and saved state records
        // it.
        started = true;
        openInitialScreen();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation can change bar visibility when the mode is portrait-only.
        updateTabBarVisibility(newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity injects the fields inside this call, so every @Inject field is set after it
        // returns.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        // The state carries nothing, effects may show a flashbar, and routes drive navigation.
        viewModel.getState().observe(this, state -> handleMarker(state));
        viewModel.getActions().observe(this, effect -> handleViewState(effect));
        viewModel.getRoutes().observe(this, routes -> handleEffect(routes));

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        bottomNav = findViewById(R.id.bottom_navigation);

        // The helper owns the navigation host, the main graph, the bottom menu and one graph per
        // entry in the array. It exposes the current controller and the selected tab as live data,
        // which are observed below.
        navigationHelper = MultiNavigationHelper.create(
                R.id.nav_host_container,
                getSupportFragmentManager(),
                R.id.nav_graph_main,
                R.navigation.bottom_nav,
                new int[]{
                        R.navigation.navigation_cameras,
                        R.navigation.navigation_local,
                        R.navigation.navigation_settings,
                        2131755011
                }
        );

        navigationHelper.setOnExitListener(this::finish);

        // On recreation only a started activity restores routing. An unauthorized user goes to the
        // start menu, and a device store that is not ready leads to the label selector. Otherwise
        // the saved tab is opened (the cameras tab by default) and the saved tab bar mode is
        // restored. A fresh launch instead resets the device store and both caches and roots
        // navigation at localCameras.
        if (savedInstanceState != null) {
            started = savedInstanceState.getBoolean("STARTED");
            if (started) {
                if (!authChecker.isAuthorized()) {
                    navigationHelper.setRootDestination(R.id.startMenuFragment);
                } else if (!deviceStore.isReady()) {
                    navigationHelper.setRootDestination(R.id.fragment_label_selector);
                } else {
                    navigateToTab(savedInstanceState.getInt("POSITION", R.id.camerasTab));

                    tabBarMode = savedInstanceState.getInt("SHOW_TAB_BAR");
                }
            }
        } else {
            deviceStore.reset();
            settingsCache.clear();
            profileCache.clear();

            navigationHelper.setRootDestination(R.id.localCameras);

            ReviewPrompt.setCount(inviteStore, 7495);
        }

        bottomNav.setOnNavigationItemReselectedListener(item -> navigationHelper.reselectTab());
        // Selecting an item always returns true, so the bar highlights it while the helper
        // switches graphs; reselecting is passed on separately.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            navigationHelper.selectTab(item.getItemId());
            return true;
        });

        navigationHelper.getCurrentController().observe(this, controller -> {
            if (controller == null) {
                return;
            }

            // The bar is hidden while the main graph's controller is current and shown for any
            // other graph; a null controller leaves visibility unchanged.
            ViewUtils.setVisible(controller.getGraph().getId() != R.id.nav_graph_main, bottomNav);
        });

        navigationHelper.getSelectedTab().observe(this, destination -> {
            // Syncs the bar only when its selection differs, so a change that came from the bar
            // itself is not applied twice.
            if (bottomNav.getSelectedItemId() != destination.getGraphId()) {
                bottomNav.selectItem(destination.getGraphId(), destination.getSelectFromUser());
            }
        });

        // Hardware volume keys control media volume while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Created once here; onResume starts it and onPause stops it.
        periodicSync = new PeriodicSyncScheduler(this, userApi);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes getIntent in openInitialScreen read this intent rather than the one the
        // activity was launched with.
        setIntent(intent);

        if (started) {
            // Clears the fragment back stack before routing again.
            popBackStack3();
            openInitialScreen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each step here undoes one from onResume, in reverse order.
        cameraReceiver.clearListeners();
        localBroadcastManager.unregisterReceiver(cameraReceiver);
        sessionTracker.stopTracking();
        sessionTracker.stopListening();

        periodicSync.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTracker.startTracking();
        sessionTracker.startListening();
        localBroadcastManager.registerReceiver(cameraReceiver, cameraReceiver.getIntentFilter());

        // The tab bar mode may have changed while paused, so visibility is recomputed against the
        // current orientation.
        updateTabBarVisibility(getResources().getConfiguration().orientation);

        periodicSync.start();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bottomNav != null) {
            // A selected id of -1 is replaced by the cameras tab, the same default onCreate uses
            // when reading POSITION.
            outState.putInt("POSITION", bottomNav.getSelectedItemId() != -1 ? bottomNav.getSelectedItemId() : R.id.camerasTab);
        } else {
            outState.putInt("POSITION", R.id.camerasTab);
        }

        outState.putInt("SHOW_TAB_BAR", tabBarMode);

        outState.putBoolean("STARTED", started);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both streams are observed on the main thread while the activity is started (onStop
        // clears them). An event re-runs onAuthenticated, and an error goes to logError.
        disposables.addAll(
                syncScheduler.observeEvents()
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(v -> onAuthenticated(), this::logError),
                pushManager.getSubject()
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(event -> onAuthenticated(), this::logError));
    }

    @Override
    protected void onStop() {
        // Clearing before super.onStop means no stream event reaches onAuthenticated once the
        // activity is stopped.
        disposables.clear();

        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navigationHelper.navigateUp();
    }

    /**
     * Shows the bottom navigation in {@link #TAB_BAR_MODE_ALL}, and in portrait orientation only
     * in {@link #TAB_BAR_MODE_PORTRAIT_ONLY}.
     */
    private void updateTabBarVisibility(int orientation) {
        if (bottomNav != null) {
            // && binds tighter than ||. ALL is visible in any orientation, PORTRAIT_ONLY only in
            // portrait, and OFF or any other value gives GONE.
            int newVisibility = tabBarMode == TAB_BAR_MODE_ALL ||
                    tabBarMode == TAB_BAR_MODE_PORTRAIT_ONLY && orientation == Configuration.ORIENTATION_PORTRAIT
                    ? View.VISIBLE : View.GONE;
            bottomNav.setVisibility(newVisibility);
        }
    }

    @Override
    public void navigateTo(int idFragment) {
        // Passes null arguments, the same as the two-argument form.
        navigationHelper.navigateTo(idFragment, null);
    }

    @Override
    public void navigateTo(int destinationId, @Nullable Bundle args) {
        navigationHelper.navigateTo(destinationId, args);
    }

    @Override
    public void openDestinationWithArgs(int destinationId, @Nullable Bundle args) {
        navigationHelper.openDestination(destinationId, args);
    }

    @Override
    public void openDestination(int destinationId) {
        // Unlike openDestinationWithArgs, this selects a tab by id and takes no arguments.
        navigationHelper.selectTab(destinationId);
    }

    public void resetToDestination(int destinationId, @Nullable Bundle args) {
        navigationHelper.setRootDestinationWithArgs(destinationId, args);
    }

    @Override
    public void navigate(@NonNull NavDirections directions) {
        navigationHelper.navigateByDirections(directions);
    }

    @Override
    public void popBackStack2() {
        navigationHelper.popBackStack();
    }

    @Override
    public void navigateToTab(int position, boolean isRoot) {
        navigationHelper.switchTab(position, isRoot);
    }

    public void showWarningMessage(@NonNull String message) {
        showErrorFlashbar(message, null, null);
    }

    public void showInfoMessage(@NonNull String message) {
        showInfoFlashbar(message, null, null);
    }

    public void showErrorFlashbar(@NonNull String message, @Nullable String actionTitle, @Nullable Flashbar.OnActionTapListener callable) {
        showFlashbar(message, 2131231030, actionTitle, callable);
    }

    public void showWarningFlashbar(@NonNull String message, @Nullable String actionTitle, @Nullable Flashbar.OnActionTapListener callable) {
        showFlashbar(message, 2131231031, actionTitle, callable);
    }

    public void showInfoFlashbar(@NonNull String message, @Nullable String actionTitle, @Nullable Flashbar.OnActionTapListener callable) {
        showFlashbar(message, 2131231032, actionTitle, callable);
    }

    private void showFlashbar(@Nullable String message, @NonNull Integer bgRes, @Nullable String actionTitle, @Nullable Flashbar.OnActionTapListener callable) {
        // A null or empty message shows nothing.
        if (message == null || message.isEmpty()) {
            return;
        }

        Flashbar.Builder builder = new Flashbar.Builder(this);
        // The bar is placed inside a fixed container view of this layout, not over the whole
        // window.
        builder.container((ViewGroup) findViewById(2131361895));
        builder.gravity(Flashbar.Gravity.TOP);
        builder.message(message);
        builder.backgroundDrawable(bgRes);
        builder.castShadow(false);
        builder.enableSwipeToDismiss();
        // An action button needs both a non-empty title and a listener. Without them, the bar gets
        // the five-second duration instead.
        if (actionTitle != null && !actionTitle.isEmpty() && callable != null) {
            builder.positiveActionText(actionTitle);
            builder.positiveActionTextColorRes(R.color.green_A700);
            builder.positiveActionTapListener(callable);
        } else {
            builder.duration(FLASHBAR_DURATION_MS);
        }
        builder.build().show();
    }

    private int getStartTab(@NonNull Intent intent) {
        // Returns the local tab only when cameras exist and the action is the VIDEO action,
        // matched ignoring case. For example, a CAMERAS action, a missing action, or an empty
        // camera list each give the cameras tab.
        if (!deviceStore.getCameras().isEmpty()
                && !"ru.quadenex.videocomfort.action.CAMERAS".equalsIgnoreCase(intent.getAction())
                && "ru.quadenex.videocomfort.action.VIDEO".equalsIgnoreCase(intent.getAction())) {
            return R.id.local;
        }

        return R.id.camerasTab;
    }

    @Override
    public void applyOrientation(Fragment currentFragment) {
        super.applyOrientation(currentFragment);

        // ToolbarScreen together with CacheAware gives a portrait-only bar, ToolbarScreen alone
        // gives the bar everywhere, and any other fragment hides it.
        if (currentFragment instanceof ToolbarScreen) {
            if (currentFragment instanceof CacheAware) {
                tabBarMode = TAB_BAR_MODE_PORTRAIT_ONLY;
            } else {
                tabBarMode = TAB_BAR_MODE_ALL;
            }
        } else {
            tabBarMode = TAB_BAR_MODE_OFF;
        }

        updateTabBarVisibility(getResources().getConfiguration().orientation);

        // Runs on every applyOrientation call, after the bar has been updated.
        viewModel.incrementLoading();
    }

    public void showCustomFlashbar(@Nullable String message, @ColorRes int background, @DrawableRes int icon) {
        // Only null is rejected here, so unlike showFlashbar an empty message is still queued.
        if (message == null) {
            return;
        }

        Flashbar.Builder builder = new Flashbar.Builder(this);
        builder.gravity(Flashbar.Gravity.TOP);
        builder.castShadow(false);
        builder.duration(FLASHBAR_DURATION_MS);
        builder.customView(R.layout.layout_custom_flashbar);
        builder.enableSwipeToDismiss();
        // The binder tints the icon with the background colour and uses the same resource as the
        // title background.
        builder.customViewBinder((Flashbar.CustomViewBinder) viewGroup -> {
            ImageView smartShareIcon = viewGroup.findViewById(R.id.smart_share_logo);
            smartShareIcon.setImageResource(icon);
            smartShareIcon.setColorFilter(ContextCompat.getColor(this, background));
            viewGroup.findViewById(R.id.flashbar_title).setBackgroundResource(background);
            ((TextView) viewGroup.findViewById(R.id.flashbar_message)).setText(message);
        });
        flashbarQueue.add(builder);
    }

    private void handleViewState(MainViewModel.MainViewEffect effect) {
        // Only service-health effects are handled; the refresh action just dismisses the bar.
        if (effect instanceof MainViewModel.MainViewEffect.ShowServiceHealth) {
            showWarningFlashbar(((MainViewModel.MainViewEffect.ShowServiceHealth) effect).getMessage(), getString(R.string.common_refresh), Flashbar::dismiss);
        }
    }

    private void handleMarker(@NotNull EmptyMainEvent mainEvent) {
    }

    private void handleEffect(BaseMviViewModel.Route route) {
        // Maps each route kind to navigation. NavigateTo goes to its id and bundle,
        // NavigateToDirection follows its directions, NavigateBack acts as a back press, and
        // Dismiss pops to the current root. Any other route is ignored.
        if (route instanceof BaseMviViewModel.Route.NavigateTo) {
            BaseMviViewModel.Route.NavigateTo navigateTo = (BaseMviViewModel.Route.NavigateTo) route;
            navigateTo(navigateTo.getIdFragment(), navigateTo.getBundle());
        } else if (route instanceof BaseMviViewModel.Route.NavigateToDirection) {
            navigate(((BaseMviViewModel.Route.NavigateToDirection) route).getDirection());
        } else if (route instanceof BaseMviViewModel.Route.NavigateBack) {
            onBackPressed();
        } else if (route instanceof BaseMviViewModel.Route.Dismiss) {
            clearBackStack();
        }
    }

    @Override
    public void clearBackStack() {
        navigationHelper.popToRoot();
    }

    @Override
    public void popBackTo(int destinationId, boolean inclusive) {
        navigationHelper.popBackStack(destinationId, inclusive);
    }

    private void logError(@NonNull Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Keeps one SharedPreferences instance in a static field, opened from the first context given;
     * the file is named after MainActivity.
     */
    public static class TabPreferences {
        private static SharedPreferences prefs;

        public static void clearCurrentTab(Context context) {
            saveCurrentTab(context, null);
        }
        private static String loadCurrentTab(Context context) {
            return getPreferences(context).getString("CURRENT_TAB", null);
        }

        private static SharedPreferences getPreferences(Context context) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
            }
            return prefs;
        }

        @SuppressLint("CommitPrefEdits")
        private static void saveCurrentTab(Context context, String sessionId) {
            String currentTab = loadCurrentTab(context);
            // Writes only when the value changes, handling null on either side; commit runs
            // synchronously. Saving null removes the key, which is how clearCurrentTab empties it.
            if (currentTab == null ? sessionId != null : !currentTab.equals(sessionId)) {
                getPreferences(context)
                        .edit()
                        .putString("CURRENT_TAB", sessionId)
                        .commit();
            }
        }
    }
}
