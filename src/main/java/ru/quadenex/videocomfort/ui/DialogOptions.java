/*
 * Chainable, typed accessors over fixed keys in a BaseArguments bundle, which BaseDialog uses as
 * its fragment arguments. Message and button setters clear the other form of the same text:
 * setMessage zeroes MESSAGE_ID and setMessageId nulls MESSAGE, so the last call wins. Buttons have
 * only id setters, so their string getters read values these setters only ever clear. Theme, title
 * and view exist only as ids, and BaseDialog treats 0 as absent for every id.
 */
package ru.quadenex.videocomfort.ui;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.quadenex.videocomfort.utility.BaseArguments;

public class DialogOptions extends BaseArguments {

    public DialogOptions() {
    }

    public DialogOptions(@Nullable Bundle source) {
        super(source);
    }

    /**
     * The id is cleared because BaseDialog checks it first; a leftover id would hide this string.
     */
    public DialogOptions setMessage(@Nullable String value) {
        putInteger("MESSAGE_ID", 0);
        putString2("MESSAGE", value);
        return this;
    }

    public DialogOptions setMessageId(@StringRes int value) {
        putString2("MESSAGE", null);
        putInteger("MESSAGE_ID", value);
        return this;
    }

    /**
     * setNegativeId(0) leaves both forms empty, so BaseDialog shows no negative button at all; the
     * same holds for the neutral and positive setters.
     */
    public DialogOptions setNegativeId(@StringRes int value) {
        putString2("NEGATIVE", null);
        putInteger("NEGATIVE_ID", value);
        return this;
    }

    public DialogOptions setNeutralId(@StringRes int value) {
        putString2("NEUTRAL", null);
        putInteger("NEUTRAL_ID", value);
        return this;
    }

    public DialogOptions setPositiveId(@StringRes int value) {
        putString2("POSITIVE", null);
        putInteger("POSITIVE_ID", value);
        return this;
    }

    public DialogOptions setThemeId(@StyleRes int value) {
        putInteger("THEME_ID", value);
        return this;
    }

    public DialogOptions setTitleId(@StringRes int value) {
        putInteger("TITLE_ID", value);
        return this;
    }

    public DialogOptions setViewId(@LayoutRes int value) {
        putInteger("VIEW_ID", value);
        return this;
    }

    @Nullable
    public String getMessage() {
        return getString2("MESSAGE");
    }

    @StringRes
    public int getMessageId() {
        return getInt("MESSAGE_ID");
    }

    @Nullable
    public String getNegative() {
        return getString2("NEGATIVE");
    }

    @StringRes
    public int getNegativeId() {
        return getInt("NEGATIVE_ID");
    }

    @Nullable
    public String getNeutral() {
        return getString2("NEUTRAL");
    }

    @StringRes
    public int getNeutralId() {
        return getInt("NEUTRAL_ID");
    }

    @Nullable
    public String getPositive() {
        return getString2("POSITIVE");
    }

    @StringRes
    public int getPositiveId() {
        return getInt("POSITIVE_ID");
    }

    @StyleRes
    public int getThemeId() {
        return getInt("THEME_ID");
    }

    @StringRes
    public int getTitleId() {
        return getInt("TITLE_ID");
    }

    @LayoutRes
    public int getViewId() {
        return getInt("VIEW_ID");
    }
}
