/*
 * Holds the single required string argument "cameraUid" for a navigation destination. The private
 * constructor leaves fromBundle as the only way to get an instance; it validates the Bundle and
 * copies the value into an untyped map keyed by argument name. getCameraUid reads that map, and
 * equals, hashCode and toString all go through getCameraUid, so two instances compare equal
 * exactly when their strings do.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraNotificationsSettingsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CameraNotificationsSettingsFragmentArgs() {
    }

    @NonNull
    public static CameraNotificationsSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CameraNotificationsSettingsFragmentArgs __result = new CameraNotificationsSettingsFragmentArgs();
        // Setting this class loader first lets the Bundle unparcel its contents with the app's
        // classes before any key is read.
        bundle.setClassLoader(CameraNotificationsSettingsFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, so every
        // instance returned holds a non-null cameraUid.
        if (bundle.containsKey("cameraUid")) {
            String cameraUid;
            cameraUid = bundle.getString("cameraUid");
            if (cameraUid == null) {
                throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cameraUid", cameraUid);
        } else {
            throw new IllegalArgumentException("Required argument \"cameraUid\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCameraUid() {
        return (String) arguments.get("cameraUid");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CameraNotificationsSettingsFragmentArgs that = (CameraNotificationsSettingsFragmentArgs) object;
        // Key presence is compared apart from the value, since a map can also report null for an
        // absent key.
        if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
            return false;
        }
        if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a string with hash h gives 31 + h, and a null value gives 31.
        result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CameraNotificationsSettingsFragmentArgs{"
                + "cameraUid=" + getCameraUid()
                + "}";
    }
}
