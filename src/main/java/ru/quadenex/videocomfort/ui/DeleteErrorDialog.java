/*
 * An error dialog whose positive button, after the base handling, calls onDeleteConfirmed on the
 * parent fragment when it implements DeleteErrorDialogListener. Negative clicks and cancels still
 * report onErrorDismissed through ErrorDialog.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class DeleteErrorDialog extends ErrorDialog {

    public interface DeleteErrorDialogListener extends ErrorDialogListener {

        void onDeleteConfirmed();
    }

    @Override
    public void onPositiveButton(@NonNull DialogInterface dialog) {
        super.onPositiveButton(dialog);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeleteErrorDialogListener) {
            ((DeleteErrorDialogListener) parentFragment).onDeleteConfirmed();
        }
    }
}
