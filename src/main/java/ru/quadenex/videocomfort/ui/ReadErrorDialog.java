/*
 * An error dialog whose positive button, after the base handling, calls read on the parent
 * fragment when it implements ReadErrorDialogListener. Negative clicks and cancels still report
 * onErrorDismissed.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ReadErrorDialog extends ErrorDialog {

    public interface ReadErrorDialogListener extends ErrorDialogListener {

        void read();
    }

    @Override
    public void onPositiveButton(@NonNull DialogInterface dialog) {
        super.onPositiveButton(dialog);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ReadErrorDialogListener) {
            ((ReadErrorDialogListener) parentFragment).read();
        }
    }
}
