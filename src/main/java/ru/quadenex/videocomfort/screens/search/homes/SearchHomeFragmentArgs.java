/*
 * Parses the home search screen's navigation arguments from a Bundle into a map-backed value
 * object. city and refer are required and non-null, and tabPosition defaults to 0. fromBundle is
 * the only way to build an instance, and it throws on a missing or null required value, so the
 * getters can cast without checks. equals, hashCode and toString read through the getters.
 */
package ru.quadenex.videocomfort.screens.search.homes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class SearchHomeFragmentArgs implements NavArgs {
    private final HashMap values;

    private SearchHomeFragmentArgs() {
        values = new HashMap();
    }

    @NonNull
    public static SearchHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchHomeFragmentArgs __result = new SearchHomeFragmentArgs();
        // Set before any read so that the ScreenRefer value is unmarshalled with this class's
        // loader.
        bundle.setClassLoader(SearchHomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("city")) {
            String city;
            city = bundle.getString("city");
            // getString also yields null when the key holds a non-String value. Such a value is
            // rejected like a null value, with a different message than a missing key gets.
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("city", city);
        } else {
            throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("refer")) {
            // Checks ScreenRefer's class at runtime. If it is neither Parcelable nor Serializable,
            // the read fails with UnsupportedOperationException instead of a cast error.
            if (Parcelable.class.isAssignableFrom(ScreenRefer.class) || Serializable.class.isAssignableFrom(ScreenRefer.class)) {
                // bundle.get returns an untyped Object, so this cast throws ClassCastException if
                // some other type sits under "refer".
                ScreenRefer refer = (ScreenRefer) bundle.get("refer");
                if (refer == null) {
                    throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("refer", refer);
            } else {
                throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"refer\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tabPosition")) {
            // A present key holding a non-int value reads as 0.
            int tabPosition = bundle.getInt("tabPosition");
            __result.values.put("tabPosition", tabPosition);
        } else {
            // An absent tabPosition becomes 0, so every instance holds all three keys.
            __result.values.put("tabPosition", 0);
        }
        return __result;
    }

    @NonNull
    public String getCity() {
        return (String) values.get("city");
    }

    @NonNull
    public ScreenRefer getRefer() {
        return (ScreenRefer) values.get("refer");
    }

    public int getTabPosition() {
        return (int) values.get("tabPosition");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        SearchHomeFragmentArgs that = (SearchHomeFragmentArgs) object;
        if (values.containsKey("city") != that.values.containsKey("city")) return false;
        // city and refer compare with equals behind null guards, although fromBundle already keeps
        // both non-null.
        if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) return false;
        if (values.containsKey("refer") != that.values.containsKey("refer")) return false;
        if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null)
            return false;
        if (values.containsKey("tabPosition") != that.values.containsKey("tabPosition"))
            return false;
        if (getTabPosition() != that.getTabPosition()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three values with multiplier 31. With hash codes c and r and tab 2, the result
        // is ((31 + c) * 31 + r) * 31 + 2, so equal args hash alike.
        int result = 31 + (getCity() != null ? getCity().hashCode() : 0);
        result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
        result = 31 * result + getTabPosition();
        return result;
    }

    @Override
    public String toString() {
        return "SearchHomeFragmentArgs{" +
                "city=" + getCity() +
                ", refer=" + getRefer() +
                ", tabPosition=" + getTabPosition() +
                "}";
    }
}
