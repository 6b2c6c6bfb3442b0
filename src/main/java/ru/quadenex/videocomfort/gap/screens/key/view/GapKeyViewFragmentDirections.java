/*
 * Builds the navigation action from the key view screen to the key edit screen, carrying idKey.
 * The static factory is the only way to create the action; its constructor always stores idKey,
 * and getArguments copies it into a fresh Bundle under the key "idKey" for the destination to
 * read.
 */
package ru.quadenex.videocomfort.gap.screens.key.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class GapKeyViewFragmentDirections {
    @NonNull
    public static ActionGapKeyViewFragmentToGapKeyEditFragment actionToGapKeyEditFragment(
            int idKey) {
        return new ActionGapKeyViewFragmentToGapKeyEditFragment(idKey);
    }

    public static class ActionGapKeyViewFragmentToGapKeyEditFragment implements NavDirections {
        private final HashMap values = new HashMap();

        /**
         * The constructor is private and always stores idKey, so getIdKey never unboxes a null.
         */
        private ActionGapKeyViewFragmentToGapKeyEditFragment(int idKey) {
            values.put("idKey", idKey);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so callers may change it without touching this
            // action's stored values.
            Bundle __result = new Bundle();
            if (values.containsKey("idKey")) {
                int idKey = (int) values.get("idKey");
                __result.putInt("idKey", idKey);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action id for the navigation library; it also takes part in equals and
            // hashCode.
            return 2131361874;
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
            ActionGapKeyViewFragmentToGapKeyEditFragment that = (ActionGapKeyViewFragmentToGapKeyEditFragment) object;
            if (values.containsKey("idKey") != that.values.containsKey("idKey")) {
                return false;
            }
            if (getIdKey() != that.getIdKey()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For idKey 5 the first step gives 36, then 36*31 plus the action id; int overflow
            // wraps silently, which changes only the hash, not equality.
            result = 31 * result + getIdKey();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGapKeyViewFragmentToGapKeyEditFragment(actionId=" + getActionId() + "){"
                    + "idKey=" + getIdKey()
                    + "}";
        }
    }
}
