/*
 * Reads the video screen's navigation arguments, a camera uid and a start value, from a Bundle
 * into an internal map and exposes them with value-based equality. Instances come only from
 * fromBundle, which always stores both keys and uses null and 0.0f when the bundle lacks them, so
 * getStart never unboxes a missing value.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoFragmentArgs implements NavArgs {
    private final HashMap values;

    private VideoFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoFragmentArgs __result = new VideoFragmentArgs();
        // The bundle's class loader is set before any read so that unparcelling uses this app's
        // loader.
        bundle.setClassLoader(VideoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cameraUid")) {
            String cameraUid;
            cameraUid = bundle.getString("cameraUid");
            __result.values.put("cameraUid", cameraUid);
        } else {
            __result.values.put("cameraUid", null);
        }
        if (bundle.containsKey("start")) {
            float start;
            // A key that holds a non-float value also reads as 0.0f, because that is
            // Bundle.getFloat's default.
            start = bundle.getFloat("start");
            __result.values.put("start", start);
        } else {
            __result.values.put("start", 0.0f);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCameraUid() {
        return (String) values.get("cameraUid");
    }

    @SuppressWarnings("unchecked")
    public float getStart() {
        return (float) values.get("start");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoFragmentArgs that = (VideoFragmentArgs) object;
        // Key presence is compared first; since fromBundle always inserts both keys, in practice
        // only the values decide.
        if (values.containsKey("cameraUid") != that.values.containsKey("cameraUid")) {
            return false;
        }
        if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
            return false;
        }
        if (values.containsKey("start") != that.values.containsKey("start")) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(that.getStart(), getStart()) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixes the same fields as equals, so equal args hash alike. For example, a null uid and
        // start 0.0f give 31*(31*1+0)+0 = 961.
        result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(getStart());
        return result;
    }

    @Override
    public String toString() {
        return "VideoFragmentArgs{"
                + "cameraUid=" + getCameraUid()
                + ", start=" + getStart()
                + "}";
    }
}
