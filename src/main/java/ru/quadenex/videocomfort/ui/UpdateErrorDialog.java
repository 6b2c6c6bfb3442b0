/*
 * An error dialog whose positive button, after the base handling, calls onUpdateConfirmed on the
 * parent fragment when it implements UpdateErrorDialogListener. Negative clicks and cancels still
 * report onErrorDismissed.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class UpdateErrorDialog extends ErrorDialog {

    public interface UpdateErrorDialogListener extends ErrorDialogListener {

        void onUpdateConfirmed();
    }

    @Override
    public void onPositiveButton(@NonNull DialogInterface dialog) {
        super.onPositiveButton(dialog);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof UpdateErrorDialogListener) {
            ((UpdateErrorDialogListener) parentFragment).onUpdateConfirmed();
        }
    }
}
