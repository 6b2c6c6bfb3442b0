/*
 * Reads the negative rating screen's navigation arguments from a Bundle into a map-backed value
 * object holding one int, rating, which defaults to 0. Instances can only come from fromBundle.
 * equals, hashCode and toString all go through getRating.
 */
package ru.quadenex.videocomfort.screens.rating.negative;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RatingNegativeFragmentArgs implements NavArgs {
    private final HashMap values;

    /**
     * Private, so fromBundle is the only way to obtain an instance.
     */
    private RatingNegativeFragmentArgs() {
        values = new HashMap();
    }

    @NonNull
    public static RatingNegativeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RatingNegativeFragmentArgs __result = new RatingNegativeFragmentArgs();
        // Sets the class loader before any read, so the bundle unpacks its values with this
        // class's loader.
        bundle.setClassLoader(RatingNegativeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("rating")) {
            // A present key holding a non-int value reads as 0 through getInt.
            int rating = bundle.getInt("rating");
            __result.values.put("rating", rating);
        } else {
            // A missing key stores 0, so the map always holds "rating" and the unboxing in
            // getRating never meets null.
            __result.values.put("rating", 0);
        }
        return __result;
    }

    public int getRating() {
        return (int) values.get("rating");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        RatingNegativeFragmentArgs that = (RatingNegativeFragmentArgs) object;
        if (values.containsKey("rating") != that.values.containsKey("rating")) return false;
        if (getRating() != that.getRating()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Rating 5 gives 31 + 5 = 36.
        return 31 + getRating();
    }

    @Override
    public String toString() {
        return "RatingNegativeFragmentArgs{" +
                "rating=" + getRating() + "}";
    }
}
