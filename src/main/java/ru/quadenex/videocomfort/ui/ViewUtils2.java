/*
 * Static helpers for view visibility and the soft keyboard. Each of them does nothing when its
 * view, context or input method service is missing.
 */
package ru.quadenex.videocomfort.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public final class ViewUtils2 {

    /**
     * Hidden maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public static void setVisible(@Nullable View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Hides the keyboard using the view's window token; the HIDE_NOT_ALWAYS flag leaves a keyboard
     * that was forced open.
     */
    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager imm = getInputMethodManager(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Nullable
    private static InputMethodManager getInputMethodManager(@Nullable Context context) {
        // A null context yields null instead of a failed service lookup, and hideKeyboard checks
        // for that.
        return context == null ? null : ContextCompat.getSystemService(context, InputMethodManager.class);
    }
}
