/*
 * Base class for wizard screens. Each subclass inflates a layout, and onViewCreated fills the
 * tagged views from the content nodes of the model state captured in onCreate, after hiding empty
 * placeholders. Clicks on views that carry an action string, on the navigation buttons or on a
 * cameras view become WizardFlags, which processAction resolves through the model state to a
 * target step name. navigateToStep maps that name to a new fragment, selects the matching model,
 * copies the arguments and replaces the current screen, or it opens video or the cameras list for
 * "watching". Unknown or failing transitions show a notice instead of navigating.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.koushikdutta.ion.builder.Builders;

import io.swagger.dmh.R;
import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.network.IonSetup;
import ru.quadenex.videocomfort.utility.BaseArguments;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.utility.VideoIntent;
import ru.quadenex.videocomfort.wizard.widget.MarkdownView;

public class WizardFragment extends SpiceFragment {
    private static final String TAG = WizardFragment.class.getSimpleName();
    @Inject
    protected SelectedCamera cameraHolder;
    @Inject
    ApiDescription wizardComponent;
    @Inject
    WizardSession wizardSettings;
    /**
     * Navigation button views, found in onViewCreated and cleared in onDestroyView. Either may be
     * null.
     */
    View primaryButton;
    View secondaryButton;

    @NonNull
    private WizardFlags createAction(@NonNull String str, int i) {
        if (this instanceof LoadingScreen) {
            i |= 1;
        }
        return new WizardFlags(str, i);
    }

    // hides placeholders that are filled from the wizard content later
    private void hideEmptyViews(View view) {
        if (view instanceof MarkdownView) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                hideEmptyViews(child);
            }
        } else if (view.getTag() instanceof String) {
            if (view instanceof ImageView) {
                view.setVisibility(View.GONE);
                return;
            }
            if (view instanceof TextView && !(view instanceof EditText)) {
                TextView v = (TextView) view;
                if (TextUtils.isEmpty(v.getText())) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    protected void logClassName() {
        getClass().getName();
    }

    /**
     * Makes the primary button visible and turns a GONE secondary button into INVISIBLE, so it
     * keeps its space in the layout without showing.
     */
    public void showPrimaryButton() {
        View view = primaryButton;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View view2 = secondaryButton;
        if (view2 != null && view2.getVisibility() == View.GONE) {
            secondaryButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirror of showPrimaryButton: a GONE primary button becomes INVISIBLE so the layout keeps its
     * slot.
     */
    public void showSecondaryButton() {
        View view = primaryButton;
        if (view != null && view.getVisibility() == View.GONE) {
            primaryButton.setVisibility(View.INVISIBLE);
        }
        View view2 = secondaryButton;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the video screen for the selected camera when it has a uid, otherwise the cameras
     * list.
     */
    public void openVideoOrCameras() {
        CameraType selected = cameraHolder.camera;
        if (selected != null && selected.getUid() != null) {
            startActivity(VideoIntent.createVideoIntent(requireContext(), selected.getUid(), null));
        } else {
            startActivity(CamerasIntent.createCamerasIntent(requireContext()));
        }
    }

    public void openCameras() {
        startActivity(CamerasIntent.createCamerasIntent(requireContext()));
    }

    protected void goTo(@NonNull String str) {
        processAction(createAction(str, 0));
    }

    @Override
    public void onClick(View view) {
        // A String in tag_data is the node's action. It is sent with flags 2 when the view's plain
        // tag equals the tag_service string, otherwise with 0, and the button handling below is
        // then skipped.
        if (navigateFromValue(view.getTag(R.id.tag_data), (getString(R.string.tag_service).equals(view.getTag()) ? 2 : 0))) {
            return;
        }
        switch (view.getId()) {
            default:
                super.onClick(view);
                break;
            case R.id.primaryButton:
                // The primary button goes back rather than forward.
                goBack();
                break;
            case R.id.secondaryButton:
                // Follows the action of the content node tagged with the tag_service string, using
                // flags 2, the same as clicking a service-tagged view.
                navigateToResource(R.string.tag_service, 2);
                break;
            case R.id.cameras:
                openCameras();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Captured once per fragment. navigateToStep selects a new model before the next fragment
        // starts, and that fragment reads it here.
        wizardFlow = wizardComponent.getSelectedModel().getModelState();
    }

    ApiDescription.ModelState wizardFlow;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        nil();
    }

    private void nil() {
        primaryButton = null;
        secondaryButton = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        hideEmptyViews(view);

        // Both buttons start GONE, and subclasses call showPrimaryButton or showSecondaryButton
        // after this to reveal one.
        View navigationContainer = view.findViewById(R.id.navigationContainer);
        if (navigationContainer != null) {
            primaryButton = navigationContainer.findViewById(R.id.primaryButton);
            if (primaryButton != null) {
                primaryButton.setOnClickListener(this);
                primaryButton.setVisibility(View.GONE);
            }
            secondaryButton = navigationContainer.findViewById(R.id.secondaryButton);
            if (secondaryButton != null) {
                secondaryButton.setOnClickListener(this);
                secondaryButton.setVisibility(View.GONE);
            }
        }

        // Each content node is matched to a view by its tag. Nodes with no matching view are
        // skipped.
        for (WizardNode node : wizardFlow.getContent()) {
            View viewWithTag = view.findViewWithTag(node.getTag());
            if (viewWithTag != null) {
                if (viewWithTag instanceof MarkdownView) {
                    setMarkdownText((MarkdownView) viewWithTag, node.getText());
                } else if (viewWithTag instanceof TextView) {
                    // EditText is a TextView, so it is checked inside this branch. It gets the
                    // title as a hint instead of text.
                    if (viewWithTag instanceof EditText) {
                        ((EditText) viewWithTag).setHint(node.getTitle());
                    } else {
                        // Falls back to the title when there is no text. If both are null,
                        // setTextIfPresent leaves the view hidden.
                        String str = node.getText();
                        if (str == null) {
                            str = node.getTitle();
                        }
                        setTextIfPresent((TextView) viewWithTag, str);
                    }
                } else if (viewWithTag instanceof ImageView) {
                    loadImage((ImageView) viewWithTag, node.getImageUrl());
                }
                // Any view with an action, of any type, becomes clickable and routes the action to
                // onClick through tag_data.
                String str2 = node.getAction();
                if (str2 != null) {
                    viewWithTag.setTag(R.id.tag_data, str2);
                    viewWithTag.setOnClickListener(this);
                }
            }
        }
    }

    @NonNull
    public WizardArguments getWizardArguments() {
        return new WizardArguments(getArguments());
    }

    public void setWizardArguments(@NonNull WizardArguments arguments) {
        setArguments(arguments.getExtras());
    }

    protected void navigateToResource(@StringRes int i, int i2) {
        // Looks up the content node tagged with the resource string. Nothing happens if there is
        // no such node or if its action is not a String.
        WizardNode findContent = wizardFlow.findContent(getString(i));
        if (findContent != null) {
            navigateFromValue(findContent.getAction(), i2);
        }
    }

    /**
     * Typed view over the fragment's arguments Bundle. The setters return this so calls can be
     * chained before setWizardArguments.
     */
    public static class WizardArguments extends BaseArguments {
        private static final String ERROR_MESSAGE = "ERROR_MESSAGE";
        private static final String URL = "URL";

        public WizardArguments(@Nullable Bundle bundle) {
            super(bundle);
        }

        @Nullable
        public String getErrorMessage() {
            return getString2(ERROR_MESSAGE);
        }

        @Nullable
        public String getUrl() {
            return getString2(URL);
        }

        public WizardArguments setErrorMessage(@Nullable String str) {
            putString2(ERROR_MESSAGE, str);
            return this;
        }

        public WizardArguments setUrl(@Nullable String str) {
            putString2(URL, str);
            return this;
        }
    }

    public void processAction(@NonNull WizardFlags control) {
        // The model state resolves the flag's name to a target step name, which may be null.
        // isEnabled is passed on to the fragment replacement.
        navigateToStep(wizardFlow.findTransitionTarget(control.name), control.isEnabled());
    }

    protected void replaceWith(@NonNull WizardFragment wizardFragment, boolean z) {
        showFragmentOrReplace((BaseFragment) wizardFragment, z);
    }

    /**
     * Navigates and returns true only for a String value. null or any other tag type returns
     * false, so the caller handles the click itself.
     */
    private boolean navigateFromValue(@Nullable Object value, int i) {
        if (value instanceof String) {
            processAction(createAction((String) value, i));
            return true;
        }
        return false;
    }

    protected void loadImage(@Nullable ImageView imageView, @Nullable String url) {
        // Does nothing without a view or URL. Otherwise it starts an asynchronous Ion bitmap load
        // without fade-in and shows the view at once, before the image arrives.
        if (imageView == null || url == null) return;
        Builders.Any.BF<?> loader = IonSetup.getIon(requireContext()).load(url).withBitmap();
        loader.fadeIn(false);
        loader.intoImageView(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    protected void setMarkdownText(@NonNull MarkdownView view, @Nullable String text) {
        // Empty or null text leaves the view as hideEmptyViews left it.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void setTextIfPresent(@Nullable TextView view, @Nullable CharSequence charSequence) {
        // Unlike setMarkdownText, an empty but non-null string still makes the view visible.
        if (view != null && charSequence != null) {
            view.setText(charSequence);
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void setVisibilityIfPresent(View view, int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    protected void navigateToStep(@Nullable String str, boolean z) {
        WizardFragment wizardFragment = null;
        // Step names are compared ignoring case, and "watching" leaves the wizard for the video or
        // cameras screen.
        if (str != null) {
            if ("watching".equalsIgnoreCase(str)) {
                openVideoOrCameras();
                return;
            }

            if ("already-have".equalsIgnoreCase(str)) {
                wizardFragment = new AlreadyExistsFragment();
            } else if ("check-rtsp".equalsIgnoreCase(str)) {
                wizardFragment = new CheckRtspFragment();
            } else if ("choose-cam".equalsIgnoreCase(str)) {
                wizardFragment = new ChooseCameraFragment();
            } else if ("wf-eth-choose-type".equalsIgnoreCase(str)) {
                wizardFragment = new ChooseNetworkInterfaceFragment();
            } else if ("wf-step4".equalsIgnoreCase(str)) {
                wizardFragment = new QRCodeFragment();
            } else if ("wf-step3".equalsIgnoreCase(str)) {
                wizardFragment = new QRCodePrepareFragment();
            } else if ("success".equalsIgnoreCase(str)) {
                wizardFragment = new RegistrationFragment();
            } else if ("success-rtsp".equalsIgnoreCase(str)) {
                wizardFragment = new RegistrationRtspFragment();
            } else if ("reset".equalsIgnoreCase(str)) {
                wizardFragment = new ResetFragment();
            } else if ("search-qr".equalsIgnoreCase(str)) {
                wizardFragment = new SearchByQRCodeFragment();
            } else if ("search-serial".equalsIgnoreCase(str)) {
                wizardFragment = new SearchBySerialNumberFragment();
            } else if ("serial".equalsIgnoreCase(str)) {
                wizardFragment = new SerialNumberFragment();
            } else if ("serial-error".equalsIgnoreCase(str)) {
                wizardFragment = new SerialNumberErrorFragment();
            } else if ("wf-already-connected".equalsIgnoreCase(str)) {
                wizardFragment = new SerialNumberPrepareFragment();
            } else if ("start".equalsIgnoreCase(str)) {
                wizardFragment = new StartFragment();
            } else if ("start-rtsp".equalsIgnoreCase(str)) {
                wizardFragment = new StartRtspFragment();
            } else if ("wf-step2".equalsIgnoreCase(str)) {
                wizardFragment = new WiFiFragment();
            } else if ("wf-error-cam-said".equalsIgnoreCase(str)) {
                wizardFragment = new WiFiCameraSaidFragment();
            } else if ("wf-error".equalsIgnoreCase(str)) {
                wizardFragment = new WiFiErrorFragment();
            } else if ("wf-step1".equalsIgnoreCase(str)) {
                wizardFragment = new WiFiPrepareFragment();
            }
        }

        if (wizardFragment != null) {
            // selectModelForState runs before the replacement so the new fragment's onCreate
            // captures this step's model. The arguments are copied into a new Bundle for the new
            // fragment.
            try {
                wizardComponent.selectModelForState(str);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    wizardFragment.setArguments(new Bundle(arguments));
                }
                replaceWith(wizardFragment, z);
            } catch (Throwable throwable) {
                Log.e(TAG, String.format("Can't go to state: %s", str), throwable);
                showNotice(getString(R.string.unknown_state_transition, str));
            }
        } else {
            // Reached for a null or unrecognised step name. The notice formats the name as given,
            // which may be null.
            showNotice(getString(R.string.unknown_state_transition, str));
        }
    }
}
