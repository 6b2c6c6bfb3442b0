/*
 * Changes the user's password using fields for the current and new password, an optional
 * confirmation field, and a switch group that controls how existing sessions are treated. Save
 * checks the input locally, then sends ChangePasswordTask with both passwords and the session
 * options. On success it either clears the stored session and reopens the main activity or simply
 * goes back. On failure, server messages appear on the fields, and any base or generic error opens
 * an UpdateErrorDialog whose dismissal also goes back. The password toggle controls both masking
 * and whether the confirmation field is shown and checked.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.ErrorUtils;
import ru.quadenex.videocomfort.network.ServerMessages;
import ru.quadenex.videocomfort.network.server.user.ChangePasswordTask;
import ru.quadenex.videocomfort.ui.DefaultErrorOptions;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.utility.AppRestarter;
import ru.quadenex.videocomfort.utility.TextFieldController;
import ru.quadenex.videocomfort.widget.ToggleImageButton;

public class ChangePasswordFragment extends SpiceFragment implements UpdateErrorDialog.UpdateErrorDialogListener {

    @Inject
    UserApi userApi4;

    @Inject
    SessionState userProfile;

    /**
     * Each controller wraps an edit field with its label and error text; all three are created in
     * onViewCreated and dropped in onDestroyView.
     */
    private PasswordFieldView newPasswordField;
    private PasswordFieldView confirmPasswordField;
    private PasswordFieldView currentPasswordField;

    private ToggleImageButton passwordToggle;
    View saveButton;
    View upButton;
    View optionsLayout;
    /**
     * optionsToggle, when checked, shows optionsLayout and optionSwitch and makes the request
     * reset sessions; optionSwitch's state is then sent as the session value.
     */
    SwitchCompat optionSwitch;
    SwitchCompat optionsToggle;

    /**
     * Created lazily by getPasswordTransformation and shared by both password fields.
     */
    @Nullable
    PasswordTransformationMethod passwordTransformation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        optionsLayout = view.findViewById(R.id.optionsLayout);
        optionSwitch = (SwitchCompat) view.findViewById(R.id.optionSwitch);

        int errorColor = ContextCompat.getColor(getContext(), R.color.password_error_text);
        newPasswordField = new PasswordFieldView(view, R.id.new_password_label, R.id.new_password, R.id.new_password_error, 0, errorColor);
        // Only the confirmation field has an extra view, its divider, which is shown and hidden
        // with it; 0 means no extra view.
        confirmPasswordField = new PasswordFieldView(view, R.id.confirm_new_password_label, R.id.confirm_new_password, R.id.confirm_new_password_error, R.id.confirm_password_divider, errorColor);
        currentPasswordField = new PasswordFieldView(view, R.id.current_password_label, R.id.current_password, R.id.current_password_error, 0, errorColor);
        passwordToggle = (ToggleImageButton) view.findViewById(com.google.android.material.R.id.password_toggle);
        passwordToggle.setOnCheckedChangeListener(toggleListener);
        saveButton = view.findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        optionsToggle = (SwitchCompat) view.findViewById(R.id.remember_session_toggle);
        optionsToggle.setOnCheckedChangeListener(optionCheckedListener);
        upButton = view.findViewById(io.swagger.dmh.R.id.up);
        upButton.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Runs after the switches have restored their checked state, so the dependent views are
        // shown or hidden to match it.
        super.onViewStateRestored(savedInstanceState);
        updateOptionsVisibility();
        updatePasswordVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        optionsLayout = null;
        optionSwitch = null;
        newPasswordField = null;
        confirmPasswordField = null;
        currentPasswordField = null;
        passwordToggle.setOnCheckedChangeListener(null);
        passwordToggle = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
        optionsToggle = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each controller hides the keyboard for its own edit field, since any of the three may
        // hold focus.
        newPasswordField.hideKeyboard(getContext());
        confirmPasswordField.hideKeyboard(getContext());
        currentPasswordField.hideKeyboard(getContext());
    }

    @NonNull
    public TransformationMethod getPasswordTransformation()
    {
        if (passwordTransformation == null)
            passwordTransformation = new PasswordTransformationMethod();
        return passwordTransformation;
    }

    public void updateOptionsVisibility() {
        boolean visible = optionsToggle.isChecked();
        int vis = visible ? View.VISIBLE : View.GONE;
        optionsLayout.setVisibility(vis);
        optionSwitch.setVisibility(vis);
    }

    /**
     * When the toggle is checked, both main fields are masked and the confirmation field is shown.
     * When it is unchecked, the text is plain and the confirmation is GONE, so onUpdateConfirmed
     * skips the match check.
     */
    public void updatePasswordVisibility() {
        boolean visible = passwordToggle.isChecked();
        TransformationMethod transformation = visible ? getPasswordTransformation() : null;
        currentPasswordField.setTransformationMethod(transformation);
        newPasswordField.setTransformationMethod(transformation);

        // move focus off the confirmation field before its visibility changes
        if (confirmPasswordField.isEditFocused()) {
            newPasswordField.requestEditFocus();
        }
        confirmPasswordField.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismissing the error dialog leaves the screen.
     */
    @Override
    public void onErrorDismissed() {
        goBack();
    }

    @Override
    public void onUpdateConfirmed() {
        // All errors are cleared first so each save shows only its own results.
        currentPasswordField.resetSelectOnFocus();
        newPasswordField.resetSelectOnFocus();
        confirmPasswordField.resetSelectOnFocus();

        boolean hasError = false;

        String currentPassword = currentPasswordField.getText();
        // Each check sets its own field's error and every check runs, so one save can flag several
        // fields at once.
        if (TextUtils.isEmpty(currentPassword)) {
            currentPasswordField.setTextAndSelectAll(getString(R.string.error_new_password_empty));
            hasError = true;
        }

        String newPassword = newPasswordField.getText();

        if (TextUtils.isEmpty(newPassword)) {
            newPasswordField.setTextAndSelectAll(getString(R.string.error_new_password_empty));
            hasError = true;
        }

        // The match check runs only while the confirmation is visible. A new password "abc" with
        // confirmation "abd" fails, but with the toggle unchecked the same pair passes.
        if (confirmPasswordField.getVisibility() == View.VISIBLE) {
            if (!newPassword.equals(confirmPasswordField.getText())) {
                confirmPasswordField.setTextAndSelectAll(getString(R.string.error_new_password_mismatch));
                hasError = true;
            }
        }

        if (!hasError) {
            showProgress();

            // sessionCheckValue stays null unless the reset option is on; with the toggle on and
            // the switch off, the request gets true and false.
            Boolean resetSession = optionsToggle.isChecked();
            Boolean sessionCheckValue = resetSession ? optionSwitch.isChecked() : null;
            ChangePasswordTask request = new ChangePasswordTask(userApi4, currentPassword, newPassword, resetSession, sessionCheckValue);
            getSpiceManager().execute(request, changeCallback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                onUpdateConfirmed();
                break;
            default:
                super.onClick(v);
        }
    }

    final ApiRequestListener<Void> changeCallback = new ApiRequestListener<Void>() {

        @Override
        public void handleSuccess(@NonNull Void response) {
            // With the toggle on and the switch off, the stored session is cleared and the app
            // restarts at the main activity; any other combination just goes back.
            if (optionsToggle.isChecked() && !optionSwitch.isChecked()) {
                AppPreferences.clearSession();
                AppRestarter.openMainActivity(getContext());
            } else {
                goBack();
            }

            hideProgress();
        }

        @Override
        public void handleError(@NonNull SpiceException error) {
            DefaultErrorOptions options = null;
            String baseMessage = null;

            ServerMessages serverMessages = ErrorUtils.getServerMessages(error);
            if (serverMessages != null) {
                // A field message sets error to null so that no generic dialog follows, but a base
                // message still opens one. For example, a lone "password" message shows on the
                // new-password field with no dialog, while a lone base message opens a dialog with
                // that text.
                if (serverMessages.hasMessageFor("current_password")) {
                    currentPasswordField.setTextAndSelectAll(serverMessages.getFirstMessage("current_password"));
                    error = null;
                }
                if (serverMessages.hasMessageFor("password")) {
                    newPasswordField.setTextAndSelectAll(serverMessages.getFirstMessage("password"));
                    error = null;
                }
                if (serverMessages.hasBaseMessage()) {
                    baseMessage = serverMessages.getBaseMessageString();
                }
            }
            if (baseMessage != null) {
                options = new DefaultErrorOptions();
                options.setMessage(baseMessage);
            } else if (error != null) {
                options = new DefaultErrorOptions();
                options.fromThrowable(error);
            }

            if (options != null) {
                new UpdateErrorDialog()
                        .setOptions(options)
                        .showIfNotVisible(getChildFragmentManager());
            }

            hideProgress();
        }
    };

    final ToggleImageButton.ToggleCheckedListener toggleListener = new ToggleImageButton.ToggleCheckedListener() {

        @Override
        public void onToggleChanged(ToggleImageButton button, boolean checked) {
            updatePasswordVisibility();
        }
    };

    final CompoundButton.OnCheckedChangeListener optionCheckedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateOptionsVisibility();
        }
    };

    private static class PasswordFieldView extends TextFieldController {

        private final TextView label;
        private final TextView errorText;
        private final int normalColor;
        private final int errorColor;
        private final View extraView;

        /**
         * An extraId of 0 or less means no extra view.
         */
        private PasswordFieldView(View view, int labelId, int editLayoutId, int errorTextId, int extraId, int errorColor) {
            bindView(view.findViewById(editLayoutId));
            label = (TextView) view.findViewById(labelId);
            errorText = (TextView) view.findViewById(errorTextId);
            normalColor = label.getCurrentTextColor();
            this.errorColor = errorColor;
            if (extraId > 0) {
                extraView = view.findViewById(extraId);
            } else {
                extraView = null;
            }
        }

        /**
         * Applies the visibility to the whole row: the edit field, the label, the error text and
         * the optional extra view.
         */
        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            label.setVisibility(visibility);
            errorText.setVisibility(visibility);
            if (extraView != null) {
                extraView.setVisibility(visibility);
            }
        }

        @Override
        public void setTextAndSelectAll(String text) {
            super.setTextAndSelectAll(text);
            label.setTextColor(errorColor);
            errorText.setText(text);
            // The error text takes the controller's visibility field, so an error on a GONE field
            // stays GONE.
            errorText.setVisibility(visibility);
        }

        @Override
        public void resetSelectOnFocus() {
            super.resetSelectOnFocus();
            label.setTextColor(normalColor);
            errorText.setText(null);
            errorText.setVisibility(visibility == View.GONE ? View.GONE : View.INVISIBLE);
        }
    }
}
