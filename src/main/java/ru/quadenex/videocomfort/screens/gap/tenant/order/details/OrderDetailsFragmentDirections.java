/*
 * Creates typed navigation actions that leave the order details screen: two that carry a required
 * int idKey and one with three optional arguments. Each static method returns a new NavDirections
 * object that keeps its arguments in a private map. getArguments turns that map into a Bundle and
 * getActionId returns a fixed id; the navigation library reads both when the action is handed to a
 * NavController. equals and hashCode cover the argument values and the action id.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class OrderDetailsFragmentDirections {
    @NonNull
    public static ToGapKeyEditFragment toGapKeyEditFragment(int idKey) {
        return new ToGapKeyEditFragment(idKey);
    }

    @NonNull
    public static ToGapKeyViewFragment toGapKeyViewFragment(int idKey) {
        return new ToGapKeyViewFragment(idKey);
    }

    @NonNull
    public static ToGapKeyRegisterFragment toGapKeyRegisterFragment() {
        return new ToGapKeyRegisterFragment();
    }

    @SuppressWarnings("WeakerAccess")
    public static class ToGapKeyEditFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ToGapKeyEditFragment(int idKey) {
            arguments.put("idKey", idKey);
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not affect
            // this object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idKey")) {
                // The map holds a boxed Integer. Unboxing cannot fail here, because the
                // constructor always stores idKey.
                int idKey = (Integer) arguments.get("idKey");
                __result.putInt("idKey", idKey);
            }
            return __result;
        }

        @SuppressWarnings("unused")
        @Override
        public int getActionId() {
            // NavDirections action id, fixed for this class and included in equals, hashCode and
            // toString.
            return 2131362919;
        }

        @SuppressWarnings("unused")
        public int getIdKey() {
            // Never throws, since idKey is present from construction on.
            return (int) arguments.get("idKey");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGapKeyEditFragment that = (ToGapKeyEditFragment) object;
            if (arguments.containsKey("idKey") != that.arguments.containsKey("idKey")) {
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
            // Mixes idKey and the action id in declaration order. For idKey 5 the result is 31 *
            // (31 * 1 + 5) + actionId, which is 1116 + actionId.
            result = 31 * result + getIdKey();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToGapKeyEditFragment(actionId=" + getActionId() + "){"
                    + "idKey=" + getIdKey()
                    + "}";
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class ToGapKeyViewFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ToGapKeyViewFragment(int idKey) {
            // idKey is always written here, so getIdKey and getArguments can rely on the key being
            // present.
            arguments.put("idKey", idKey);
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("idKey")) {
                int idKey = (Integer) arguments.get("idKey");
                __result.putInt("idKey", idKey);
            }
            return __result;
        }

        @SuppressWarnings("unused")
        @Override
        public int getActionId() {
            // Together with the class name, this id is all that separates this direction from
            // ToGapKeyEditFragment.
            return 2131362921;
        }

        @SuppressWarnings("unused")
        public int getIdKey() {
            return (int) arguments.get("idKey");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGapKeyViewFragment that = (ToGapKeyViewFragment) object;
            if (arguments.containsKey("idKey") != that.arguments.containsKey("idKey")) {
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
            result = 31 * result + getIdKey();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToGapKeyViewFragment(actionId=" + getActionId() + "){"
                    + "idKey=" + getIdKey()
                    + "}";
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class ToGapKeyRegisterFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ToGapKeyRegisterFragment() {
        }

        @SuppressWarnings("unused")
        @NonNull
        public ToGapKeyRegisterFragment setFlatNumber(int flatNumber) {
            // Replaces any earlier value; only the last call's value is kept.
            arguments.put("flatNumber", flatNumber);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ToGapKeyRegisterFragment setSourceScreen(@Nullable String sourceScreen) {
            // A null argument is stored as a real map entry. equals compares key presence
            // separately, so calling the setter with null differs from never calling it.
            arguments.put("sourceScreen", sourceScreen);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ToGapKeyRegisterFragment setOrderId(@Nullable String orderId) {
            arguments.put("orderId", orderId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            // All three keys are always written. Unset values fall back to 0 for flatNumber and
            // null for the two strings, so the receiving screen finds every key either way.
            Bundle __result = new Bundle();
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (Integer) arguments.get("flatNumber");
                __result.putInt("flatNumber", flatNumber);
            } else {
                __result.putInt("flatNumber", 0);
            }
            if (arguments.containsKey("sourceScreen")) {
                String sourceScreen = (String) arguments.get("sourceScreen");
                __result.putString("sourceScreen", sourceScreen);
            } else {
                __result.putString("sourceScreen", null);
            }
            if (arguments.containsKey("orderId")) {
                String orderId = (String) arguments.get("orderId");
                __result.putString("orderId", orderId);
            } else {
                __result.putString("orderId", null);
            }
            return __result;
        }

        @SuppressWarnings("unused")
        @Override
        public int getActionId() {
            return 2131362920;
        }

        @SuppressWarnings("unused")
        public int getFlatNumber() {
            // Returns 0 when the setter was never called, the same default that getArguments
            // writes.
            return arguments.containsKey("flatNumber") ? (int) arguments.get("flatNumber") : 0;
        }

        @SuppressWarnings("unused")
        @Nullable
        public String getSourceScreen() {
            return (String) arguments.get("sourceScreen");
        }

        @SuppressWarnings("unused")
        @Nullable
        public String getOrderId() {
            return (String) arguments.get("orderId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGapKeyRegisterFragment that = (ToGapKeyRegisterFragment) object;
            // Key presence is compared before each value. As a result, setFlatNumber(0) and no
            // call at all are unequal, even though getFlatNumber returns 0 in both cases.
            if (arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
                return false;
            }
            if (getFlatNumber() != that.getFlatNumber()) {
                return false;
            }
            if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
                return false;
            }
            if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
                return false;
            }
            if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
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
            // Uses only values, not key presence, so the two cases above hash alike while still
            // comparing unequal. This keeps the rule that equal objects have equal hashes.
            result = 31 * result + getFlatNumber();
            result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToGapKeyRegisterFragment(actionId=" + getActionId() + "){"
                    + "flatNumber=" + getFlatNumber()
                    + ", sourceScreen=" + getSourceScreen()
                    + ", orderId=" + getOrderId()
                    + "}";
        }
    }
}
