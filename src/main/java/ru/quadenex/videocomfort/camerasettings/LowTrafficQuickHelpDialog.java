/*
 * Shows full-screen help for low traffic mode. It tells its parent fragment, through HelpListener,
 * whether the dialog was cancelled or closed with its close button. The parent is told only when
 * it implements HelpListener; otherwise the dialog just goes away.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ru.quadenex.videocomfort.R;

public class LowTrafficQuickHelpDialog extends DialogFragment implements View.OnClickListener {

    /**
     * onCancelled is called when the dialog is cancelled. onClosed is called when the close button
     * is tapped.
     */
    public interface HelpListener {
        public void onCancelled();
        public void onClosed();
    }
    View closeButton;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        final Fragment parent = getParentFragment();
        if (parent instanceof HelpListener) {
            ((HelpListener)parent).onCancelled();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            final Fragment parent = getParentFragment();
            if (parent instanceof HelpListener) {
                ((HelpListener)parent).onClosed();
            }
            // The parent is notified before dismiss. Dismissing does not call onCancel, so the
            // close button reports only onClosed.
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the full-screen theme.
        setStyle(0, R.style.FullscreenDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lowtrafficmode_intro, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The button's listener is cleared so the button no longer refers back to this dialog.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
    }
}
