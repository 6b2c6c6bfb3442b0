/*
 * Dialog options that also carry an Integer stored under "id" as a Serializable. getId throws
 * BaseArguments.missingParameterException when the value is absent or not an Integer, so setId
 * must come before reading.
 */
package ru.quadenex.videocomfort.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.utility.BaseArguments;

public class IdDialogOptions extends DialogOptions {

    public IdDialogOptions() {
    }

    public IdDialogOptions(@Nullable Bundle source) {
        super(source);
    }

    @NonNull
    public Integer getId() {
        Object value = getSerializable("id");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        throw BaseArguments.missingParameterException("id");
    }

    public IdDialogOptions setId(@NonNull Integer value) {
        putSerializable2("id", value);
        return this;
    }
}
