/*
 * Asks for an email address and passes it to the parent AccessByEmailFragment. onStart replaces
 * the positive button's listener, so pressing it no longer closes the dialog on its own. An
 * invalid address switches the pager to an error page; a valid one goes to the host through
 * setEmail and the dialog is dismissed. The initial text from the options is applied once, on
 * first creation, as soon as the input field exists. Any edit switches the pager back to the input
 * page.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import ru.quadenex.videocomfort.R;

import ru.quadenex.videocomfort.ui.BaseDialog;

public class EnterEmailDialog extends BaseDialog implements View.OnClickListener {
    EditText emailField;
    /**
     * Keeps the option text from onCreate until onStart can put it into the field. It is then set
     * to null, so a later restart does not overwrite what the user typed.
     */
    String pendingEmail;
    /**
     * The positive button's id, recorded in onStart and compared in onClick.
     */
    int actionButtonId;

    final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit returns the pager to page 0, hiding the error.
            showPage(0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Does nothing if the dialog is not created yet or the pager view is not a ViewAnimator.
     */
    void showPage(int pageIndex) {
        final Dialog dialog = getDialog();
        if (null != dialog) {
            final View pager = dialog.findViewById(R.id.pager);
            if (pager instanceof ViewAnimator) {
                ((ViewAnimator)pager).setDisplayedChild(pageIndex);
            }
        }
    }

    void showError(@StringRes int messageId) {
        final Dialog dialog = getDialog();
        if (null != dialog) {
            final View errorMessage = dialog.findViewById(R.id.message);
            if (errorMessage instanceof TextView) {
                ((TextView)errorMessage).setText(messageId);
            }
        }
        // The error page is shown even when no message view is found.
        showPage(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == actionButtonId) {
            final String email = (null != emailField) ? emailField.getText().toString() : null;

            if ((null == email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showError(R.string.camerasettings_email_error);
                return;
            }
            showPage(0);

            final AccessByEmailFragment host = (AccessByEmailFragment)getParentFragment();
            host.setEmail(email);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation pendingEmail stays null, so the option text is not applied again.
        if (null == savedInstanceState) {
            pendingEmail = getOptions().getText();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            final View button = ((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            if (null != button) {
                actionButtonId = button.getId();
                button.setOnClickListener(this);
            }
        }
        if (dialog != null) {
            final View input = dialog.findViewById(R.id.input);
            if (input instanceof EditText) {
                emailField = (EditText) input;
                if (null != pendingEmail) {
                    emailField.setText(pendingEmail);
                    pendingEmail = null;
                }
                // The watcher is added on each start and removed in onStop, so it is registered no
                // more than once at a time.
                emailField.addTextChangedListener(emailWatcher);
                focusAndShowKeyboard(emailField);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != emailField) {
            emailField.removeTextChangedListener(emailWatcher);
            emailField = null;
        }
    }

    @NonNull
    @Override
    public TextDialog getOptions() {
        return new TextDialog(getArguments());
    }
}
