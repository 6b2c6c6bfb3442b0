/*
 * Base for typed wrappers around an optional Bundle of extras. Readers never need a bundle: while
 * extras is null they return the given default, or false, 0 or null. Writers go through
 * ensureExtras, which creates the bundle on first use, and return this so calls can be chained.
 * Subclasses such as CameraArgs add named accessors on top.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseArguments {
    @Nullable
    Bundle extras;

    public BaseArguments() {
    }

    public BaseArguments(@Nullable Bundle extras) {
        this.extras = extras;
    }

    @NonNull
    public static RuntimeException missingParameterException(@NonNull String key) {
        // Returned rather than thrown, so callers write throw missingParameterException(key). For
        // example, key camera_uid gives the message: The required parameter "camera_uid" is null.
        return new RuntimeException(String.format("The required parameter \"%s\" is null", key));
    }

    @Nullable
    public Bundle getExtras() {
        return extras;
    }

    @NonNull
    protected Bundle ensureExtras() {
        // Created once and then reused, so all later puts land in the same bundle.
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return extras != null ? extras.getBoolean(key, defaultValue) : defaultValue;
    }

    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return extras != null ? extras.getInt(key, defaultValue) : defaultValue;
    }

    @Nullable
    public ArrayList<Integer> getIntegerArrayList(@NonNull String key) {
        return extras != null ? extras.getIntegerArrayList(key) : null;
    }

    public Serializable getSerializable(@NonNull String key) {
        return extras != null ? extras.getSerializable(key) : null;
    }

    @Nullable
    public String getString2(@NonNull String key) {
        return getString3(key, (String) null);
    }

    @Nullable
    public String getString3(@NonNull String key, @Nullable String defaultValue) {
        return extras != null ? extras.getString(key, defaultValue) : defaultValue;
    }

    @Nullable
    public ArrayList<String> getStringArrayList(@NonNull String key) {
        return extras != null ? extras.getStringArrayList(key) : null;
    }

    public BaseArguments putBoolean2(@NonNull String key, boolean value) {
        ensureExtras().putBoolean(key, value);
        return this;
    }

    public BaseArguments putInteger(@NonNull String key, @Nullable Integer value) {
        // A null Integer removes the key instead of storing a value, so getInt later returns its
        // default. The other put methods store nulls as given.
        if (value != null) {
            ensureExtras().putInt(key, value);
        } else {
            ensureExtras().remove(key);
        }
        return this;
    }

    public BaseArguments putIntegerArrayList2(@NonNull String key, @Nullable ArrayList<Integer> value) {
        ensureExtras().putIntegerArrayList(key, value);
        return this;
    }

    public BaseArguments putSerializable2(@NonNull String key, @Nullable Serializable value) {
        ensureExtras().putSerializable(key, value);
        return this;
    }

    public BaseArguments putString2(@NonNull String key, @Nullable String value) {
        ensureExtras().putString(key, value);
        return this;
    }

    public BaseArguments putStringArrayList2(@NonNull String key, @Nullable ArrayList<String> value) {
        ensureExtras().putStringArrayList(key, value);
        return this;
    }

}
