/*
 * Holds the single int argument idKey read from a navigation Bundle, with value equality so two
 * argument sets for the same key compare equal. fromBundle is the only way to build an instance,
 * and it either stores idKey or throws, so every getter call on a built instance finds the value.
 */
package ru.quadenex.videocomfort.gap.screens.key.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapKeyViewFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private GapKeyViewFragmentArgs() {
    }

    @NonNull
    public static GapKeyViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GapKeyViewFragmentArgs __result = new GapKeyViewFragmentArgs();
        bundle.setClassLoader(GapKeyViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("idKey")) {
            int idKey;
            idKey = bundle.getInt("idKey");
            __result.values.put("idKey", idKey);
        } else {
            // A missing key fails fast here rather than later as a NullPointerException when
            // getIdKey unboxes a null from the map.
            throw new IllegalArgumentException("Required argument \"idKey\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getIdKey() {
        return (int) values.get("idKey");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GapKeyViewFragmentArgs that = (GapKeyViewFragmentArgs) object;
        if (values.containsKey("idKey") != that.values.containsKey("idKey")) {
            return false;
        }
        if (getIdKey() != that.getIdKey()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For idKey 5 the hash is 31*1+5 = 36, and equal arguments always give equal hashes,
        // matching equals.
        result = 31 * result + getIdKey();
        return result;
    }

    @Override
    public String toString() {
        return "GapKeyViewFragmentArgs{"
                + "idKey=" + getIdKey()
                + "}";
    }
}
