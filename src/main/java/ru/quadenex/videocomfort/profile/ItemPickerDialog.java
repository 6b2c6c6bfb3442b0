/*
 * Sets up a list-picker dialog on top of DialogOptions: the no-arg constructor presets the title,
 * the buttons, a rounded theme and a list layout. The chainable with* methods store the item list
 * and the chosen index under the keys ITEMS and INDEX, and getItems and getIndex read them back.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.utility.BaseArguments;

public class ItemPickerDialog extends DialogOptions {

    public ItemPickerDialog() {
        super();
        setTitleId(R.string.change_role);
        setPositiveId(R.string.change);
        setThemeId(R.style.AppTheme_Dialog_Rounded);
        setNegativeId(R.string.cancel);
        setViewId(R.layout.dialog_list);
    }

    public ItemPickerDialog withItems(@NonNull ArrayList<String> items) {
        putStringArrayList2("ITEMS", items);
        return this;
    }

    public ItemPickerDialog withTitle(int titleId) {
        setTitleId(titleId);
        return this;
    }

    public ItemPickerDialog withIndex(int index) {
        putInteger("INDEX", index);
        return this;
    }

    public int getIndex() {
        // Falls back to -1 when withIndex was never called.
        return getInt("INDEX", -1);
    }

    @NonNull
    public ArrayList<String> getItems() {
        ArrayList<String> value = getStringArrayList("ITEMS");
        if (value == null) {
            // ITEMS has no default, so reading the items before withItems throws instead of
            // returning null.
            throw BaseArguments.missingParameterException("ITEMS");
        }
        return value;
    }

    public ItemPickerDialog(@Nullable Bundle bundle) {
        super(bundle);
    }
}
