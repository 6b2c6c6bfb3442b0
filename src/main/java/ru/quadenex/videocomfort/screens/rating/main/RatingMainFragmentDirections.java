/*
 * Navigation actions that leave the main rating screen. Two are argument-free directions built
 * from action ids. ActionToNegativeFragment carries an optional int rating to the negative screen.
 * A caller takes an object from a static method, optionally sets the rating, and the navigation
 * library then reads getActionId and getArguments.
 */
package ru.quadenex.videocomfort.screens.rating.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class RatingMainFragmentDirections {
    /**
     * Starts with no rating stored; without setRating the destination receives 0.
     */
    @NonNull
    public static ActionToNegativeFragment actionRatingMainFragmentToRatingNegativeFragment() {
        return new ActionToNegativeFragment();
    }

    @NonNull
    public static NavDirections actionToMain() {
        return new ActionOnlyNavDirections(R.id.action_ratingMain_to_main);
    }

    @NonNull
    public static NavDirections actionRatingMainFragmentToRatingPositiveFragment() {
        return new ActionOnlyNavDirections(R.id.action_ratingMainFragment_to_ratingPositiveFragment);
    }

    public static class ActionToNegativeFragment implements NavDirections {
        /**
         * Holds "rating" only after setRating is called, and equals treats the absence of the key
         * as meaningful.
         */
        private final HashMap values = new HashMap();

        private ActionToNegativeFragment() {
        }

        @NonNull
        public ActionToNegativeFragment setRating(int rating) {
            // The int is boxed into the map. A later call overwrites the value, and the same
            // object is returned for chaining.
            this.values.put("rating", rating);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToNegativeFragment that = (ActionToNegativeFragment) object;
            // An unset rating and setRating(0) both read as 0 and produce the same bundle, but
            // this check makes the two objects unequal.
            if (values.containsKey("rating") != that.values.containsKey("rating")) return false;
            if (getRating() != that.getRating()) return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (values.containsKey("rating")) {
                int rating = (int) values.get("rating");
                __outBundle.putInt("rating", rating);
            } else {
                // Without setRating the bundle still carries rating 0, so the receiving screen
                // always finds the key.
                __outBundle.putInt("rating", 0);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // For rating 4 this gives 31 + 4 = 35, then 31 * 35 = 1085 plus the action id.
            // Overflow wraps silently.
            int result = 31 + getRating();
            result = 31 * result + getActionId();
            return result;
        }

        public int getRating() {
            // Falls back to 0 when unset, matching the default written by getArguments.
            return values.containsKey("rating") ? (int) values.get("rating") : 0;
        }

        @Override
        public int getActionId() {
            return R.id.action_ratingMain_to_ratingNegative;
        }

        @Override
        public String toString() {
            return "ActionRatingMainFragmentToRatingNegativeFragment(actionId=" + getActionId() + "){" +
                    "rating=" + getRating() + "}";
        }
    }
}
