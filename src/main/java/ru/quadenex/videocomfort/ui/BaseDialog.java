/*
 * A DialogFragment that builds an AlertDialog from DialogOptions kept in its fragment arguments
 * and routes button clicks to overridable hooks. setOptions stores the options' extras as
 * arguments, and onCreateDialog reads them back through getOptions, so options must be set before
 * the dialog is created. The fragment is the click listener for every button it adds, and onClick
 * forwards positive, negative and neutral clicks to the three empty hook methods that subclasses
 * override. A helper focuses a view and opens the keyboard after a short delay.
 */
package ru.quadenex.videocomfort.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.swagger.dmh.R;

public class BaseDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Message and button texts prefer the resource id and fall back to the string, with id 0
     * meaning unset. A button is added only when it has a nonzero id or a nonempty string, e.g.
     * negativeId 0 with negative "Details" gives a button labelled "Details", and with neither
     * there is no button.
     */
    @NonNull
    private AlertDialog.Builder createBuilder() {
        DialogOptions options = getOptions();
        Context context = getContext();
        int themeId = options.getThemeId();
        // A zero theme id keeps the fragment's own context; any other id wraps it so the builder
        // uses that theme.
        if (themeId != 0) {
            context = new ContextThemeWrapper(context, themeId);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        int messageId = options.getMessageId();
        if (messageId != 0) {
            builder.setMessage(messageId);
        } else {
            String message = options.getMessage();
            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }
        }
        int negativeId = options.getNegativeId();
        if (negativeId != 0) {
            builder.setNegativeButton(negativeId, this);
        } else {
            String negative = options.getNegative();
            if (!TextUtils.isEmpty(negative)) {
                builder.setNegativeButton(negative, this);
            }
        }
        int neutralId = options.getNeutralId();
        if (neutralId != 0) {
            builder.setNeutralButton(neutralId, this);
        } else {
            String neutral = options.getNeutral();
            if (!TextUtils.isEmpty(neutral)) {
                builder.setNeutralButton(neutral, this);
            }
        }
        int positiveId = options.getPositiveId();
        if (positiveId != 0) {
            builder.setPositiveButton(positiveId, this);
        } else {
            String positive = options.getPositive();
            if (!TextUtils.isEmpty(positive)) {
                builder.setPositiveButton(positive, this);
            }
        }
        // Title and custom view can only be given by resource id; there is no string fallback for
        // them.
        int titleId = options.getTitleId();
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        int viewId = options.getViewId();
        if (viewId != 0) {
            builder.setView(viewId);
        }
        return builder;
    }

    /**
     * Nothing happens for a null view. After 300 ms the view takes focus. If the dialog still
     * exists, its window is set to keep the soft input visible and the keyboard is requested for
     * the view.
     */
    public void focusAndShowKeyboard(@Nullable final View view) {
        if (view != null) {
            view.postDelayed(() -> {
                view.requestFocus();
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, 0);
                }
            }, 300);
        }
    }

    /**
     * Only the three button constants reach a hook; any other id is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE:
                onPositiveButton(dialog);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                onNegativeButton(dialog);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                onNeutralButton(dialog);
                break;
            default:
                break;
        }
    }

    /**
     * Touches outside the dialog do not cancel it. The title view is looked up in the show
     * listener, once the alert layout exists, and is made multi-line so long titles wrap instead
     * of being cut off.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = createBuilder().create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(di -> {
            TextView textViewTitle = dialog.findViewById(R.id.alertTitle);
            if (null != textViewTitle) {
                textViewTitle.setSingleLine(false);
            }
        });

        return dialog;
    }

    /**
     * Builds a fresh wrapper over the current arguments on each call, so it reflects the latest
     * setOptions.
     */
    @NonNull
    public DialogOptions getOptions() {
        return new DialogOptions(getArguments());
    }

    /**
     * The tag is the class's simple name, so all instances of one class share a tag. A new show
     * happens only when no fragment has that tag or the found one is not visible.
     */
    public void showIfNotVisible(@NonNull FragmentManager fragmentManager) {
        String tag = this.getClass().getSimpleName();
        Fragment dialogFragment = fragmentManager.findFragmentByTag(tag);
        if (dialogFragment == null || !dialogFragment.isVisible()) {
            super.show(fragmentManager, tag);
        }
    }

    /**
     * Replaces the arguments with the options' extras and returns this for chaining before show.
     */
    public BaseDialog setOptions(@NonNull DialogOptions options) {
        setArguments(options.getExtras());
        return this;
    }

    /**
     * The three button hooks do nothing by default; subclasses override the ones they need.
     */
    public void onNegativeButton(@NonNull DialogInterface dialog) {

    }

    public void onNeutralButton(@NonNull DialogInterface dialog) {

    }

    public void onPositiveButton(@NonNull DialogInterface dialog) {

    }
}
