/*
 * Creates typed navigation actions that leave the tenants screen. One carries a required
 * ScreenRefer plus an int tab position, one a required int idKey, and one three optional
 * arguments. Each action keeps its arguments in a private map, and getArguments converts that map
 * into a new Bundle, storing the ScreenRefer as Parcelable or Serializable. getActionId returns a
 * fixed id, and equals, hashCode and toString include that id along with the argument values.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class TenantsFragmentDirections {
    @NonNull
    public static OpenWithRefer toOpenWithRefer(@NonNull ScreenRefer refer) {
        return new OpenWithRefer(refer);
    }

    @NonNull
    public static ActionTenantsFragmentToGapKeyViewFragment toGapKeyViewFragment(int idKey) {
        return new ActionTenantsFragmentToGapKeyViewFragment(idKey);
    }

    @NonNull
    public static ActionTenantsFragmentToGapKeyRegisterFragment toGapKeyRegisterFragment() {
        return new ActionTenantsFragmentToGapKeyRegisterFragment();
    }

    @SuppressWarnings("WeakerAccess")
    public static class OpenWithRefer implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private OpenWithRefer(@NonNull ScreenRefer refer) {
            if (refer == null) {
                throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
            }
            // Only non-null refer values reach the map, so getRefer is non-null for every
            // instance.
            arguments.put("refer", refer);
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("refer")) {
                ScreenRefer refer = (ScreenRefer) arguments.get("refer");
                // The storage kind depends on the declared class, not the runtime object. A
                // Parcelable ScreenRefer is stored with putParcelable, otherwise a Serializable
                // one with putSerializable. A type that implements neither throws
                // UnsupportedOperationException when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(ScreenRefer.class) || refer == null) {
                    __result.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
                } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
                    __result.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
                } else {
                    throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("tabPosition")) {
                int tabPosition = (Integer) arguments.get("tabPosition");
                __result.putInt("tabPosition", tabPosition);
            } else {
                // 0 is written explicitly, so the receiving screen always finds the tabPosition
                // key.
                __result.putInt("tabPosition", 0);
            }
            return __result;
        }

        @SuppressWarnings("unused")
        @Override
        public int getActionId() {
            return 2131362568;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ScreenRefer getRefer() {
            return (ScreenRefer) arguments.get("refer");
        }

        @SuppressWarnings("unused")
        public int getTabPosition() {
            // Falls back to the same 0 that getArguments writes when the key is absent.
            return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenWithRefer that = (OpenWithRefer) object;
            if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
                return false;
            }
            // ScreenRefer values are compared with their own equals, so equality of two directions
            // depends on how ScreenRefer defines it.
            if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
                return false;
            }
            if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
                return false;
            }
            if (getTabPosition() != that.getTabPosition()) {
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
            // Combines refer, tabPosition and the action id in order. With a refer hash of 10 and
            // tabPosition 0, the result is ((31 + 10) * 31 + 0) * 31 + actionId, which is 39401 +
            // actionId.
            result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
            result = 31 * result + getTabPosition();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenWithRefer(actionId=" + getActionId() + "){"
                    + "refer=" + getRefer()
                    + ", tabPosition=" + getTabPosition()
                    + "}";
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class ActionTenantsFragmentToGapKeyViewFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionTenantsFragmentToGapKeyViewFragment(int idKey) {
            arguments.put("idKey", idKey);
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call. idKey is always copied into it, because the
            // constructor always stores it.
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
            // Fixed NavDirections action id, part of equals, hashCode and toString.
            return 2131361889;
        }

        @SuppressWarnings("unused")
        public int getIdKey() {
            // Unboxing cannot throw, because the key is set in the constructor.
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
            ActionTenantsFragmentToGapKeyViewFragment that = (ActionTenantsFragmentToGapKeyViewFragment) object;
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
            // For idKey 5 the result is 31 * (31 * 1 + 5) + actionId, which is 1116 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapKeyViewFragment(actionId=" + getActionId() + "){"
                    + "idKey=" + getIdKey()
                    + "}";
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class ActionTenantsFragmentToGapKeyRegisterFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionTenantsFragmentToGapKeyRegisterFragment() {
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            // All three keys are written even when unset, so the destination always receives them.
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
            // Fixed NavDirections action id, compared in equals and mixed into hashCode.
            return 2131361888;
        }

        @SuppressWarnings("unused")
        public int getFlatNumber() {
            // Always takes the 0 branch here, because nothing puts flatNumber into the map.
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
            ActionTenantsFragmentToGapKeyRegisterFragment that = (ActionTenantsFragmentToGapKeyRegisterFragment) object;
            // Nothing writes the map, so every presence and value check below matches. As a
            // result, two instances of this class always compare equal.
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
            // With all defaults the hash is ((31 * 1 + 0) * 31 + 0) * 31 = 29791 before the action
            // id is added, so every instance hashes alike.
            result = 31 * result + getFlatNumber();
            result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapKeyRegisterFragment(actionId=" + getActionId() + "){"
                    + "flatNumber=" + getFlatNumber()
                    + ", sourceScreen=" + getSourceScreen()
                    + ", orderId=" + getOrderId()
                    + "}";
        }
    }
}
