/*
 * Lets the user request an email change: it shows the current email from the session profile,
 * checks the typed address locally, then sends ChangeEmailTask. On success the profile records the
 * requested address as a pending change, and a message dialog appears whose OK button leaves the
 * screen. On failure, server messages for the field appear under it, a base message appears as a
 * notice, and any other error opens an error dialog.
 */
package ru.quadenex.videocomfort.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;
import io.swagger.server.network.models.UserProfileGetResponseType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.ErrorUtils;
import ru.quadenex.videocomfort.network.ServerMessages;
import ru.quadenex.videocomfort.network.server.user.ChangeEmailTask;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.utility.TextFieldController;

public class ChangeEmailFragment extends SpiceFragment {

    @Inject
    UserApi userApi3;

    @Inject
    SessionState userProfile;

    private EmailFieldView emailFields;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_change_email, container, false);
        setClickHandler(view.findViewById(R.id.change_email_save));
        setClickHandler(view.findViewById(io.swagger.dmh.R.id.up));
        int errorColor = ContextCompat.getColor(getContext(), R.color.color_error);
        // The input is bound to this layout's password_label, password and password_error view
        // ids.
        emailFields = new EmailFieldView(view, R.id.password_label, R.id.password, R.id.password_error, errorColor);

        UserProfileGetResponseType profile = userProfile.getUserProfile();
        ((TextView) view.findViewById(R.id.email_label)).setText(profile.getEmail());
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.change_email_save:
                submitEmail();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        emailFields.hideKeyboard(getContext());
    }

    public void submitEmail()
    {
        String email = emailFields.getText();
        // Clears the previous error before checking, so only the current result is shown.
        emailFields.resetSelectOnFocus();

        boolean hasErrors = false;

        // Both checks run. An empty string also fails the pattern, so for blank input the
        // blank-field message, set second, replaces the invalid-email message.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailFields.setTextAndSelectAll(getString(R.string.error_invalid_email));
            hasErrors = true;
        }

        if (TextUtils.isEmpty(email)) {
            emailFields.setTextAndSelectAll(getString(R.string.blank_fields_error));
            hasErrors = true;
        }

        if (!hasErrors) {
            // Progress stays visible until one of the callback's branches hides it.
            showProgress();
            getSpiceManager().execute(new ChangeEmailTask(userApi3, email), emailChangeCallback);
        }
    }

    final ApiRequestListener<Void> emailChangeCallback = new ApiRequestListener<Void>() {

        @Override
        public void handleSuccess(@NonNull Void response) {
            // Rereads the field when the response arrives and stores that text as the pending
            // email change on the cached profile.
            userProfile.getUserProfile().setEmailChangeTo(emailFields.getText());
            emailFields.hideKeyboard(getContext());
            hideProgress();
            DialogOptions options = new DialogOptions();
            options.setMessageId(R.string.instruction_to_change_email);
            options.setPositiveId(android.R.string.ok);
            options.setThemeId(R.style.AlertDialog_App);
            new MessageDialog()
                    .setOptions(options)
                    .showIfNotVisible(getChildFragmentManager());
        }

        @Override
        public void handleError(@NonNull SpiceException error) {
            // Server messages keyed "email" go to the field and a base message goes to a notice.
            // If the error carries no server messages, a generic error dialog is shown instead.
            // Progress is hidden in every case.
            ServerMessages serverMessages = ErrorUtils.getServerMessages(error);
            if (serverMessages != null) {
                if (serverMessages.hasMessageFor("email")) {
                    emailFields.setTextAndSelectAll(serverMessages.getFirstMessage("email"));
                }
                if (serverMessages.hasBaseMessage()) {
                    showNotice(serverMessages.getBaseMessageString());
                }
            } else {
                showErrorDialog(error);
            }
            hideProgress();
        }
    };

    /**
     * setTextAndSelectAll also displays errors: it recolours the label and shows the message below
     * the field, and resetSelectOnFocus undoes both.
     */
    private static class EmailFieldView extends TextFieldController {

        private final TextView label;
        private final TextView errorText;
        private final int normalColor;
        private final int errorColor;

        private EmailFieldView(View view, int labelId, int editLayoutId, int errorTextId, int errorColor) {
            bindView(view.findViewById(editLayoutId));
            label = (TextView) view.findViewById(labelId);
            errorText = (TextView) view.findViewById(errorTextId);
            // The label's colour when the field is bound is the colour that reset restores.
            normalColor = label.getCurrentTextColor();
            this.errorColor = errorColor;
        }

        @Override
        public void setTextAndSelectAll(String text) {
            super.setTextAndSelectAll(text);
            label.setTextColor(errorColor);
            errorText.setText(text);
            errorText.setVisibility(visibility);
        }

        @Override
        public void resetSelectOnFocus() {
            super.resetSelectOnFocus();
            label.setTextColor(normalColor);
            errorText.setText(null);
            // A hidden field keeps its error GONE; otherwise the error becomes INVISIBLE, so it
            // still takes up its space in the layout.
            errorText.setVisibility(visibility == View.GONE ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * Public static so the fragment manager can recreate it. On OK it asks its parent fragment to
     * go back, provided the parent is a BaseFragment.
     */
    public static class MessageDialog extends BaseDialog {

        @Override
        public void onPositiveButton(@NonNull DialogInterface dialog) {
            super.onPositiveButton(dialog);
            Fragment fragment = getParentFragment();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).goBack();
            }
        }
    }
}
