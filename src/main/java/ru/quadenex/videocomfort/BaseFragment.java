/*
 * Base class for app screens that wires Dagger injection, lifecycle housekeeping and navigation
 * helpers. onAttach injects the view-model factory and a CameraBroadcastReceiver; onCreateView
 * remembers the container whose id the older transaction helpers target, and onViewCreated
 * registers the camera listener and, for a Navigator host, a Back callback. Navigation goes either
 * through FragmentManager transactions on that container or through the host activity's Navigator
 * methods, which do nothing when the host is not a Navigator. RxJava subscriptions added through
 * addDisposable live until onDestroy.
 */
package ru.quadenex.videocomfort;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.swagger.dmh.R;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.activity.BaseActivity;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.navigation.Navigator;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.ui.ThemedOptions;
import ru.quadenex.videocomfort.utility.BaseArguments;

public class BaseFragment extends Fragment implements View.OnClickListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    CameraBroadcastReceiver cameraReceiver;

    /**
     * Collects subscriptions from addDisposable and is disposed in onDestroy; anything added after
     * that is disposed at once by CompositeDisposable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Its id is the target of every add and replace, so a subclass that skips super.onCreateView
     * makes addFragment and replaceContent throw.
     */
    private ViewGroup containerView;
    /**
     * Optional view with id scroll_view whose offsets are saved and restored across state changes;
     * dropped in onDestroyView.
     */
    private ScrollView scrollView;

    /**
     * Looked up in onStart, first in this fragment's layout and then in the activity, and cleared
     * in onStop.
     */
    private View progressView;

    /**
     * Uses the TextView's current text as a format pattern, fills it with data and renders the
     * result as HTML; other views and null are ignored. Example: text Total <b>%d</b> with 42
     * shows Total 42 with the number in bold. A second call formats the already rendered text,
     * whose placeholders are gone.
     */
    public static void setHtmlText(@Nullable View view, Object... data) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(Html.fromHtml(String.format(textView.getText().toString(), data)));
        }
    }

    @Deprecated
    public void clearBackground() {
        View view = getView();
        if (view != null) {
            View root = view.getRootView();
            if (root.getBackground() != null) {
                // Resource id 0 removes the background.
                root.setBackgroundResource(0);
            }
        }
    }

    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes every added fragment in one transaction recorded on the back stack under the name
     * remove, which replaceContent later pops back to; null entries and fragments not added are
     * skipped.
     */
    public void removeAllFragments() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null && fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
        }
        transaction.addToBackStack("remove").commit();
    }

    @Deprecated
    public void restoreBackground() {
        View view = getView();
        if (view != null) {
            View root = view.getRootView();
            if (root.getBackground() == null) {
                root.setBackgroundResource(R.drawable.app_background);
            }
        }
    }

    @SuppressWarnings({"ConstantConditions", "WeakerAccess"})
    public void showBackdrop() {
        Activity activity = getActivity();
        if (activity != null) {
            View backdrop = activity.findViewById(R.id.backdrop);
            if (backdrop != null) {
                backdrop.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.alpha_in));
                backdrop.setVisibility(View.VISIBLE);
            }
            Drawable rootBackground = activity.getWindow().getDecorView().getBackground();
            if (rootBackground instanceof LayerDrawable) {
                LayerDrawable layer = (LayerDrawable) rootBackground;
                for (int i = 0; i < layer.getNumberOfLayers(); i++) {
                    if (layer.getId(i) == R.id.backdrop_value_animator) {
                        Drawable d = layer.getDrawable(i);
                        if (d != null) {
                            d.setAlpha(255);
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void hideBackdrop() {
        Activity activity = getActivity();
        if (activity != null) {
            Drawable rootBackground = activity.getWindow().getDecorView().getBackground();
            if (rootBackground instanceof LayerDrawable) {
                LayerDrawable layer = (LayerDrawable) rootBackground;
                for (int i = 0; i < layer.getNumberOfLayers(); i++) {
                    if (layer.getId(i) == R.id.backdrop_value_animator) {
                        Drawable d = layer.getDrawable(i);
                        if (d != null) {
                            d.setAlpha(0);
                        }
                    }
                }
            }
            // Stops any fade-in still running from showBackdrop.
            View backdrop = activity.findViewById(R.id.backdrop);
            if (backdrop != null) {
                backdrop.setVisibility(View.GONE);
                backdrop.clearAnimation();
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's layout space.
     */
    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the current content with the given fragment. For a {@link RootScreen} the whole
     * back stack is cleared first.
     *
     * @param fragment BaseFragment which becomes visible instead of current
     */
    @Deprecated
    public void replaceContent(BaseFragment fragment) {
        if (containerView == null) {
            throw new IllegalStateException("Did you forget to call super.onCreateView()?");
        }

        // Returns without doing anything while the fragment is not associated with a manager.
        if (getFragmentManager() == null) return;

        if (fragment instanceof RootScreen) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerView.getId(), fragment);
            transaction.commit();
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack("remove", 0);
            addFragment(fragment);
        } else {
            // With an empty back stack this is a plain replace with no back-stack entry, so Back
            // does not undo it.
            getFragmentManager().beginTransaction().replace(containerView.getId(), fragment).commit();
        }
    }

    /**
     * These message helpers cast the host to MainActivity, so any other host raises
     * ClassCastException, and requireActivity throws IllegalStateException when detached.
     */
    public void showMessageRes(@StringRes int messageRes) {
        ((MainActivity) requireActivity()).showInfoMessage(getString(messageRes));
    }

    public void showError(@NonNull String message) {
        ((MainActivity) requireActivity())
                .showCustomFlashbar(message, R.color.error_dark, R.drawable.ic_outline_warning_24px);
    }

    public void showWarningRes(@StringRes int messageRes) {
        ((MainActivity) requireActivity()).showWarningMessage(getString(messageRes));
    }

    /**
     * Subclasses return a listener to get camera broadcasts while their view exists; the default
     * null makes onViewCreated unregister this screen.
     */
    protected CameraBroadcastReceiver.Listener getCameraScreenState() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so injected fields such as cameraReceiver are set
        // before later lifecycle callbacks use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both close and up act as Back; views wired through setClickHandler route here.
        if (id == R.id.close || id == R.id.up) {
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed in onDestroy, not onDestroyView, so subscriptions outlive view recreation while
        // the fragment itself exists.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollView = null;
        // Removal uses the same simple class name registerCameraListener passed when adding.
        cameraReceiver.removeListener(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the resumed screen's class name in crash reports under the key fragment.
        FirebaseCrashlytics.getInstance().setCustomKey("fragment", getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when the layout has a scroll_view; onViewStateRestored reads the same two
        // keys back.
        if (scrollView != null) {
            outState.putInt("SCROLL_X", scrollView.getScrollX());
            outState.putInt("SCROLL_Y", scrollView.getScrollY());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        View view = getView();
        if (view != null) {
            progressView = view.findViewById(R.id.progress_bar);
        }

        final Activity activity = getActivity();
        if (progressView == null) {
            // Falls back to the activity's progress_bar when this fragment's layout has none.
            progressView = activity.findViewById(R.id.progress_bar);
        }

        // A BaseActivity host gets this fragment through applyOrientation on every start.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).applyOrientation(this);
        }
    }

    @Override
    public void onStop() {
        // Hidden before the reference is dropped, so an indicator shared with the activity is not
        // left visible after this screen stops.
        hideProgress();
        progressView = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = view.findViewById(R.id.scroll_view);

        ComponentActivity host = getActivity();
        CameraBroadcastReceiver.Listener screenState = getCameraScreenState();
        // Runs on every view creation, registering this screen's listener or, when it is null,
        // removing any left under the same name.
        registerCameraListener(screenState);

        // The Back callback is installed only for Navigator hosts; other hosts keep their default
        // Back handling.
        if (!(host instanceof Navigator)) return;

        // Bound to the view lifecycle owner, so the callback goes away with the view and is added
        // again on the next onViewCreated; when shouldInterceptBack returns true the press is
        // consumed and nothing else happens.
        host.getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!shouldInterceptBack()) {
                    notifyHostBack();
                }
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null || scrollView == null) return;

        final int scrollX = savedInstanceState.getInt("SCROLL_X");
        final int scrollY = savedInstanceState.getInt("SCROLL_Y");
        // Only positive offsets are applied, and the scroll is posted so it runs after layout has
        // given the ScrollView its content; an offset of 0,0 is left alone.
        if (scrollX > 0 || scrollY > 0) {
            scrollView.post(() -> scrollView.scrollTo(scrollX, scrollY));
        }
    }

    /**
     * ComponentActivity.onBackPressed goes through the back dispatcher, so it reaches the callback
     * registered in onViewCreated and from there notifyHostBack.
     */
    public void goBack() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Asks a Navigator host to clear its back stack; handleEvent2 uses it for the Dismiss route.
     */
    public void openMenu() {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).clearBackStack();
        }
    }

    public void finishHost() {
        final Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    @NonNull
    public BaseArguments getScreenArgs() {
        // getArguments() is null for a screen built without withArguments.
        return new BaseArguments(getArguments());
    }

    public String getScreenName() {
        // Also the back-stack entry name used by addFragment and matched by showFragmentOrReplace.
        return this.getClass().getSimpleName();
    }

    @Deprecated
    public void replaceWithFragment(BaseFragment fragment) {
        if (getFragmentManager() == null) return;

        // The removal is its own transaction named remove, committed before the add, so this
        // leaves two back-stack entries: remove, then the new screen.
        removeAllFragments();
        addFragment(fragment);
    }

    public void showDialog(String message) {
        // Single OK button placed in the negative slot, shown in the child fragment manager.
        BaseDialog dialog = new BaseDialog();
        DialogOptions options = new ThemedOptions();
        options.setMessage(message);
        options.setNegativeId(R.string.text_ok);
        dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
    }

    public void showMessage(@NonNull String message) {
        ((MainActivity) requireActivity())
                .showCustomFlashbar(message, R.color.success_dark, R.drawable.ic_check_circle_white_24dp);
    }

    public void showErrorRes(@StringRes int messageRes) {
        showError(getString(messageRes));
    }

    private void registerCameraListener(@Nullable CameraBroadcastReceiver.Listener screenState) {
        String screenName = getClass().getSimpleName();
        if (screenState != null) {
            cameraReceiver.addListener(screenName, screenState);
        } else {
            cameraReceiver.removeListener(screenName);
        }
    }

    public void showDialogRes(int resId) {
        // Dialog destinations open the same way as any other: resId goes to
        // openDestinationWithArgs with null arguments.
        openDestinationWithArgs(resId, null);
    }

    public void setClickHandler(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public void openDestination(int resId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).openDestination(resId);
        }
    }

    /**
     * Adds on top of the current content instead of replacing it and records an entry named after
     * the screen, so Back removes it again; throws if onCreateView has not run.
     */
    public void addFragment(@NonNull BaseFragment fragment) {
        if (containerView == null) {
            throw new IllegalStateException("Did you forget to call super.onCreateView()?");
        }

        getFragmentManager().beginTransaction()
                .add(containerView.getId(), fragment)
                .addToBackStack(fragment.getScreenName())
                .commit();
    }

    public void openDestinationWithArgs(int resId, @Nullable Bundle args) {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).openDestinationWithArgs(resId, args);
        }
    }

    @NonNull
    public BaseFragment withArguments(@NonNull BaseArguments args) {
        setArguments(args.getExtras());
        // Returns this so a screen can be created and given arguments in one expression.
        return this;
    }

    public void hideKeyboard(@Nullable View editText) {
        if (editText != null) {
            final Activity activity = getActivity();
            if (activity != null) {
                // The window is also set to keep input hidden, so the keyboard stays closed when
                // the window regains focus.
                activity
                        .getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard(@Nullable final View editText) {
        if (editText != null) {
            // Delayed 300 ms so focus and showSoftInput are requested after the view is set up;
            // the activity is read again inside the runnable because the fragment may have
            // detached in the meantime.
            editText.postDelayed(() -> {
                editText.requestFocus();
                Activity activity = getActivity();
                if (activity != null) {
                    activity
                            .getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(editText, 0);
                }
            }, 300);
        }
    }

    public void showNotice(@NonNull String message) {
        ((MainActivity) requireActivity()).showInfoMessage(message);
    }

    public void navigateToRes(int resId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).navigateTo(resId);
        }
    }

    public void removeDialogs(FragmentManager fragmentManager) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof DialogFragment) {
                    // Each DialogFragment is removed in its own transaction;
                    // commitAllowingStateLoss lets this run even after the state has been saved.
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Shows a new fragment. If a fragment with the same name is already in the back stack,
     * the stack is popped back past it and the fragment is added again.
     *
     * @param fragment Next fragment to be shown
     * @param replace  If true, the content is replaced via {@link #replaceContent(BaseFragment)},
     *                 otherwise via {@link #replaceWithFragment(BaseFragment)}.
     */
    public void showFragmentOrReplace(@NonNull BaseFragment fragment, boolean replace) {
        if (getFragmentManager() == null) return;

        String fragmentName = fragment.getScreenName();
        for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            // Scans entries from the bottom; on a match it pops back through that name and adds
            // the screen again, rather than stacking another copy on top.
            if (fragmentName.equals(getFragmentManager().getBackStackEntryAt(i).getName())) {
                getFragmentManager().popBackStack(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                addFragment(fragment);
                return;
            }
        }

        if (replace) {
            replaceContent(fragment);
        } else {
            replaceWithFragment(fragment);
        }
    }

    /**
     * Override to return true to consume Back in this screen; the callback then skips
     * notifyHostBack.
     */
    protected boolean shouldInterceptBack() {
        return false;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void handleEvent2(@NonNull BaseMviViewModel.Route route) {
        // Maps each Route to a helper: NavigateTo to navigateWithArgs, NavigateToDirection to
        // navigateTo, NavigateBack to goBack, Dismiss to openMenu, BackTo to navigateWithFlag; any
        // other route is ignored.
        if (route instanceof BaseMviViewModel.Route.NavigateTo) {
            BaseMviViewModel.Route.NavigateTo destination = ((BaseMviViewModel.Route.NavigateTo) route);
            navigateWithArgs(destination.getIdFragment(), destination.getBundle());
        } else if (route instanceof BaseMviViewModel.Route.NavigateToDirection) {
            BaseMviViewModel.Route.NavigateToDirection destination =
                    ((BaseMviViewModel.Route.NavigateToDirection) route);
            navigateTo(destination.getDirection());
        } else if (route instanceof BaseMviViewModel.Route.NavigateBack) {
            goBack();
        } else if (route instanceof BaseMviViewModel.Route.Dismiss) {
            openMenu();
        } else if (route instanceof BaseMviViewModel.Route.BackTo) {
            BaseMviViewModel.Route.BackTo destination = ((BaseMviViewModel.Route.BackTo) route);
            navigateWithFlag(destination.getIdFragment(), destination.getInclusive());
        }
    }

    public void navigateWithArgs(int destinationId, @Nullable Bundle args) {
        FragmentActivity activity = getActivity();
        // These Navigator helpers also do nothing when the fragment is detached, since getActivity
        // then returns null and the instanceof check fails.
        if (activity instanceof Navigator) {
            ((Navigator) activity).navigateTo(destinationId, args);
        }
    }

    public void navigateTo(@NonNull NavDirections destination) {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).navigate(destination);
        }
    }

    public void navigateWithFlag(int destinationId, boolean inclusive) {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).popBackTo(destinationId, inclusive);
        }
    }

    /**
     * Reached from the Back callback when shouldInterceptBack returns false.
     */
    public void notifyHostBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof Navigator) {
            ((Navigator) activity).popBackStack2();
        }
    }
}
