/*
 * Reads and validates the navigation argument for the line-crossing screen. fromBundle is the only
 * way to build an instance, and it throws IllegalArgumentException unless the bundle holds a
 * non-null "cameraUid" string. The value is kept in a raw map that getCameraUid, equals, hashCode
 * and toString all read.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LineCrossingFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private LineCrossingFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LineCrossingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LineCrossingFragmentArgs __result = new LineCrossingFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(LineCrossingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cameraUid")) {
            String cameraUid;
            cameraUid = bundle.getString("cameraUid");
            // A key that is present but holds null is rejected the same way as a missing key, so
            // getCameraUid never returns null for a built instance.
            if (cameraUid == null) {
                throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cameraUid", cameraUid);
        } else {
            throw new IllegalArgumentException("Required argument \"cameraUid\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public String getCameraUid() {
        return (String) arguments.get("cameraUid");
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
        LineCrossingFragmentArgs that = (LineCrossingFragmentArgs) object;
        // Instances differ if only one of them holds the key; otherwise the uid strings are
        // compared by value.
        if (arguments.containsKey("cameraUid") != that
                .arguments.containsKey("cameraUid")) {
            return false;
        }
        return getCameraUid() == null ? that.getCameraUid() == null : getCameraUid().equals(that.getCameraUid());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a uid u the result is 31 + u.hashCode(), which agrees with equals.
        result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LineCrossingFragmentArgs{"
                + "cameraUid=" + getCameraUid()
                + "}";
    }
}
