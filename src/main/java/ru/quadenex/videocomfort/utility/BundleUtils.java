/*
 * Helpers that map a nullable Integer onto a Bundle int entry and back. Both do nothing special
 * with a null bundle: reading gives null and writing is skipped.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BundleUtils {
    @Nullable
    public static Integer getOptionalInt(
            @Nullable Bundle bundle,
            @NonNull String key
    ) {
        if (bundle == null) return null;
        int value = bundle.getInt(key);
        // 0 is read as absent, since a missing key and a stored 0 both give null. So
        // putOptionalInt(b, k, 0) reads back as null.
        return value != 0 ? value : null;
    }

    public static void putOptionalInt(
            @Nullable Bundle bundle,
            @NonNull String key,
            @Nullable Integer value
    ) {
        if (bundle == null) return;

        if (value != null) {
            bundle.putInt(key, value);
        } else {
            bundle.remove(key);
        }
    }
}
