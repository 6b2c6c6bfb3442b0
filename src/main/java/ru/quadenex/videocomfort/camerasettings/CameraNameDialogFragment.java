/*
 * Dialog for entering a camera name. The starting name is kept in the arguments under "NAME" and
 * shown in the edit field when the dialog is first created. Save passes the typed text to the
 * subclass's onNameEntered and then dismisses. A name longer than 42 characters opens a nested
 * message dialog instead, and the rename dialog stays open. Cancel only dismisses.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import ru.quadenex.videocomfort.R;

import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;

public abstract class CameraNameDialogFragment extends BaseDialog implements View.OnClickListener {

    private EditText nameInput;

    /**
     * Creates the arguments bundle if there is none. onCreateDialog reads the name only from the
     * arguments, so it must be set before the dialog is created.
     */
    public void setName2(String name) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        bundle.putString("NAME", name);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;

            case R.id.saveButton:
                String name = nameInput.getText().toString();

                // A name of exactly 42 characters is accepted, and 43 shows the error. The same 42
                // fills the message's placeholder.
                if (name.length() > 42) {
                    String error = getString(R.string.max_length_is, 42);

                    BaseDialog dialog = new BaseDialog();
                    DialogOptions options = new DialogOptions();
                    options.setMessage(error);
                    options.setPositiveId(android.R.string.ok);
                    dialog.setOptions(options).showIfNotVisible(getChildFragmentManager());
                } else {
                    onNameEntered(name);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        View view =
                getActivity().getLayoutInflater().inflate(R.layout.dialog_camera_rename, null);

        nameInput = view.findViewById(R.id.name);
        // The stored name is applied only on first creation and not when saved state is being
        // restored.
        if (savedInstanceState == null && getArguments() != null) {
            nameInput.setText(getArguments().getString("NAME"));
        }

        view.findViewById(R.id.saveButton).setOnClickListener(this);
        view.findViewById(R.id.cancelButton).setOnClickListener(this);

        // Create the AlertDialog object and return it
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        // Touching outside the dialog does not close it and lose the typed name.
        dialog.setCanceledOnTouchOutside(false);

        focusAndShowKeyboard(nameInput);
        return dialog;
    }

    /**
     * Receives the raw text, which may be empty and is at most 42 characters long.
     */
    public abstract void onNameEntered(String name);

}
