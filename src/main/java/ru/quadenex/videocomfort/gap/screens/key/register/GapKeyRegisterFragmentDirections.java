/*
 * Describes the navigation action from the key registration screen to the key view screen, which
 * carries a required int idKey. The static method builds the action object. getArguments copies
 * the stored value into a new Bundle under "idKey", and getActionId gives the action's id from R.
 * Two actions are equal when both their idKey and their action id match, and hashCode mixes the
 * same two values.
 */
package ru.quadenex.videocomfort.gap.screens.key.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class GapKeyRegisterFragmentDirections {
    @NonNull
    public static ActionGapKeyRegisterFragmentToGapKeyViewFragment actionGapKeyRegisterFragmentToGapKeyViewFragment(int idKey) {
        return new ActionGapKeyRegisterFragmentToGapKeyViewFragment(idKey);
    }

    public static class ActionGapKeyRegisterFragmentToGapKeyViewFragment implements NavDirections {
        private final HashMap values = new HashMap();

        /**
         * Stores idKey at construction. The map is never changed afterwards, so the entry is
         * always present.
         */
        private ActionGapKeyRegisterFragmentToGapKeyViewFragment(int idKey) {
            this.values.put("idKey", idKey);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true after construction, since the constructor put the key in. The check only
            // guards against an absent entry.
            if (this.values.containsKey("idKey")) {
                int idKey = (int) this.values.get("idKey");
                __result.putInt("idKey", idKey);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // A generated resource id. equals, hashCode and toString all include it.
            return R.id.action_gapKeyRegisterFragment_to_gapKeyViewFragment;
        }

        @SuppressWarnings("unchecked")
        public int getIdKey() {
            // Unboxes without a null check, because the constructor always stored an int.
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
            ActionGapKeyRegisterFragmentToGapKeyViewFragment that = (ActionGapKeyRegisterFragmentToGapKeyViewFragment) object;
            if (this.values.containsKey("idKey") != that.values.containsKey("idKey")) {
                return false;
            }
            if (getIdKey() != that.getIdKey()) {
                return false;
            }
            // Both sides come from the same class, so the action ids match whenever getClass
            // matched above.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getIdKey();
            // For example, idKey 7 gives (31 + 7) * 31 = 1178, plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id in parentheses, then the arguments in braces, for example
            // ...(actionId=<id>){idKey=7}.
            return "ActionGapKeyRegisterFragmentToGapKeyViewFragment(actionId=" + getActionId() + "){"
                + "idKey=" + getIdKey()
                + "}";
        }
    }
}
