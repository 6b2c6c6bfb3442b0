/*
 * An error dialog whose positive button, after the base handling, calls onCreateConfirmed on the
 * parent fragment when that fragment implements CreateErrorDialogListener. Negative clicks and
 * cancels still report onErrorDismissed through ErrorDialog.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class CreateErrorDialog extends ErrorDialog {

    public interface CreateErrorDialogListener extends ErrorDialogListener {

        void onCreateConfirmed();
    }

    @Override
    public void onPositiveButton(@NonNull DialogInterface dialog) {
        super.onPositiveButton(dialog);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CreateErrorDialogListener) {
            ((CreateErrorDialogListener) parentFragment).onCreateConfirmed();
        }
    }
}
