/*
 * Holds the navigation arguments for the key edit screen. fromBundle reads them from a Bundle: the
 * int idKey is required, and an IllegalArgumentException is thrown when it is absent. Values sit
 * in an untyped map keyed by argument name. equals, hashCode and toString all read through
 * getIdKey.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapKeyEditFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which always stores idKey or throws.
     */
    private GapKeyEditFragmentArgs() {
    }

    @NonNull
    public static GapKeyEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GapKeyEditFragmentArgs __result = new GapKeyEditFragmentArgs();
        // Sets the class loader before reading, so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(GapKeyEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("idKey")) {
            int idKey = bundle.getInt("idKey");
            __result.values.put("idKey", idKey);
        } else {
            throw new IllegalArgumentException("Required argument \"idKey\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getIdKey() {
        // Unboxes the stored Integer. fromBundle always puts a value here, so the cast does not
        // meet null.
        return (int) this.values.get("idKey");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GapKeyEditFragmentArgs that = (GapKeyEditFragmentArgs) object;
        if (this.values.containsKey("idKey") != that.values.containsKey("idKey")) {
            return false;
        }
        return getIdKey() == that.getIdKey();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, idKey 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + getIdKey();
        return result;
    }

    @Override
    public String toString() {
        return "GapKeyEditFragmentArgs{"
                + "idKey=" + getIdKey()
                + "}";
    }
}
