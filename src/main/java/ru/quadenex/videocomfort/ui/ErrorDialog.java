/*
 * A BaseDialog that tells its parent fragment when an error is dismissed: the negative button and
 * cancellation both call onErrorDismissed if the parent implements ErrorDialogListener. The
 * positive button reports nothing here; subclasses attach their own action to it.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ErrorDialog extends BaseDialog {

    public interface ErrorDialogListener {

        void onErrorDismissed();
    }

    @Override
    public void onNegativeButton(@NonNull DialogInterface dialog) {
        super.onNegativeButton(dialog);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ErrorDialogListener) {
            ((ErrorDialogListener) parentFragment).onErrorDismissed();
        }
    }

    /**
     * Covers cancellation paths such as the back key; touches outside do not cancel, because
     * BaseDialog turns that off.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ErrorDialogListener) {
            ((ErrorDialogListener) parentFragment).onErrorDismissed();
        }
    }
}
