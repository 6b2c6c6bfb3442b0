/*
 * Gathers the navigation actions that leave the tenants screen: five custom NavDirections classes
 * and two argument-free ActionOnlyNavDirections. Each custom class keeps its values in a private
 * HashMap and copies them into a fresh Bundle in getArguments. Each compares and hashes by those
 * values, checking key presence before value, and then by its fixed action id. Constructors are
 * private, so the static methods here are the entry points. Required arguments are stored at
 * construction. Optional ones fall back to 0 or null when the Bundle is built.
 */
package ru.quadenex.videocomfort.screens.gap.tenant;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class TenantsFragmentDirections {

    @NonNull
    public static ActionToOrderDetails toOrderDetails(@NonNull String orderId) {
        return new ActionToOrderDetails(orderId);
    }

    @NonNull
    public static ActionToGapKeyView toGapKeyView(int idKey) {
        return new ActionToGapKeyView(idKey);
    }

    @NonNull
    public static ActionToGapKeyRegister toGapKeyRegister() {
        return new ActionToGapKeyRegister();
    }

    @NonNull
    public static ActionToGapTenantView toGapTenantView(int idTenant, int idFlat) {
        return new ActionToGapTenantView(idTenant, idFlat);
    }

    @NonNull
    public static NavDirections toCreateOrder() {
        // ActionOnlyNavDirections carries only this action id and supplies an empty argument
        // Bundle.
        return new ActionOnlyNavDirections(2131362918);
    }

    /**
     * Like toCreateOrder, no arguments travel with this action.
     */
    @NonNull
    public static NavDirections actionTenantsFragmentToTenantRegistrationFragment() {
        return new ActionOnlyNavDirections(2131361891);
    }

    @NonNull
    public static OpenWithRefer toOpenWithRefer(@NonNull ScreenRefer refer) {
        return new OpenWithRefer(refer);
    }

    /**
     * All three of this action's arguments are optional. Each absent one is still written to the
     * Bundle with a default value, so the receiving side finds every key.
     */
    public static class ActionToGapKeyRegister implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToGapKeyRegister() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call. Changes a caller makes to it do not reach the
            // action's map.
            Bundle __result = new Bundle();
            int flatNumber;
            if (this.arguments.containsKey("flatNumber")) {
                flatNumber = (Integer) this.arguments.get("flatNumber");
                __result.putInt("flatNumber", flatNumber);
            } else {
                // The default 0 here matches what getFlatNumber reports for a missing key, so the
                // getter and the Bundle agree.
                __result.putInt("flatNumber", 0);
            }

            String sourceScreen;
            if (this.arguments.containsKey("sourceScreen")) {
                sourceScreen = (String) this.arguments.get("sourceScreen");
                __result.putString("sourceScreen", sourceScreen);
            } else {
                // putString with null still creates the key. The receiver sees a key holding null,
                // not a missing key.
                __result.putString("sourceScreen", null);
            }

            String orderId;
            if (this.arguments.containsKey("orderId")) {
                orderId = (String) this.arguments.get("orderId");
                __result.putString("orderId", orderId);
            } else {
                __result.putString("orderId", null);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return 2131361888;
        }

        public int getFlatNumber() {
            return this.arguments.containsKey("flatNumber") ? (Integer) this.arguments.get("flatNumber") : 0;
        }

        @Nullable
        public String getSourceScreen() {
            return (String) this.arguments.get("sourceScreen");
        }

        @Nullable
        public String getOrderId() {
            return (String) this.arguments.get("orderId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TenantsFragmentDirections.ActionToGapKeyRegister that = (TenantsFragmentDirections.ActionToGapKeyRegister) object;
                // Fields are compared in the order flatNumber, sourceScreen, orderId. Each is
                // checked first by key presence and then by value, using null-safe equals for the
                // strings, and the action id is compared last.
                if (this.arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
                    return false;
                } else if (this.getFlatNumber() != that.getFlatNumber()) {
                    return false;
                } else if (this.arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
                    return false;
                } else {
                    if (this.getSourceScreen() != null) {
                        if (!this.getSourceScreen().equals(that.getSourceScreen())) {
                            return false;
                        }
                    } else if (that.getSourceScreen() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                        return false;
                    } else {
                        if (this.getOrderId() != null) {
                            if (!this.getOrderId().equals(that.getOrderId())) {
                                return false;
                            }
                        } else if (that.getOrderId() != null) {
                            return false;
                        }
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // If all three values are 0 or null, the fields contribute 0 each: the running total
            // goes 31, 961, 29791. The last step is 29791 * 31 = 923521 plus the action id.
            int result = 1;
            result = 31 * result + this.getFlatNumber();
            result = 31 * result + (this.getSourceScreen() != null ? this.getSourceScreen().hashCode() : 0);
            result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapKeyRegisterFragment(actionId=" + this.getActionId() + "){flatNumber=" + this.getFlatNumber() + ", sourceScreen=" + this.getSourceScreen() + ", orderId=" + this.getOrderId() + "}";
        }
    }

    /**
     * Carries one required int, idKey. It is stored at construction, so the key is always present
     * and the unboxing in getIdKey never meets null.
     */
    public static class ActionToGapKeyView implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToGapKeyView(int idKey) {
            this.arguments.put("idKey", idKey);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores idKey, so this branch always writes it to the Bundle.
            if (this.arguments.containsKey("idKey")) {
                int idKey = (Integer) this.arguments.get("idKey");
                __result.putInt("idKey", idKey);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return 2131361889;
        }

        public int getIdKey() {
            return (Integer) this.arguments.get("idKey");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TenantsFragmentDirections.ActionToGapKeyView that = (TenantsFragmentDirections.ActionToGapKeyView) object;
                if (this.arguments.containsKey("idKey") != that.arguments.containsKey("idKey")) {
                    return false;
                } else if (this.getIdKey() != that.getIdKey()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An idKey of 4 gives 31 * 1 + 4 = 35. The next step is 35 * 31 = 1085 plus the action
            // id.
            result = 31 * result + this.getIdKey();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapKeyViewFragment(actionId=" + this.getActionId() + "){idKey=" + this.getIdKey() + "}";
        }
    }

    /**
     * Carries two required ints, both stored at construction. The getters are named getTenantId
     * and getFlatId, but they read the "idTenant" and "idFlat" keys, which are also the Bundle
     * keys.
     */
    public static class ActionToGapTenantView implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToGapTenantView(int idTenant, int idFlat) {
            this.arguments.put("idTenant", idTenant);
            this.arguments.put("idFlat", idFlat);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Both keys are put by the constructor, so both ints are always written here. The
            // presence checks never skip a value.
            Bundle __result = new Bundle();
            int idTenant;
            if (this.arguments.containsKey("idTenant")) {
                idTenant = (Integer) this.arguments.get("idTenant");
                __result.putInt("idTenant", idTenant);
            }

            int idFlat;
            if (this.arguments.containsKey("idFlat")) {
                idFlat = (Integer) this.arguments.get("idFlat");
                __result.putInt("idFlat", idFlat);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return 2131361890;
        }

        public int getTenantId() {
            return (Integer) this.arguments.get("idTenant");
        }

        public int getFlatId() {
            return (Integer) this.arguments.get("idFlat");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TenantsFragmentDirections.ActionToGapTenantView that = (TenantsFragmentDirections.ActionToGapTenantView) object;
                // Tenant id is compared before flat id, and the action id last. Each id is first
                // checked by key presence, then by value.
                if (this.arguments.containsKey("idTenant") != that.arguments.containsKey("idTenant")) {
                    return false;
                } else if (this.getTenantId() != that.getTenantId()) {
                    return false;
                } else if (this.arguments.containsKey("idFlat") != that.arguments.containsKey("idFlat")) {
                    return false;
                } else if (this.getFlatId() != that.getFlatId()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An idTenant of 3 and idFlat of 5 give (31 + 3) * 31 + 5 = 1059. The next step is
            // 1059 * 31 = 32829 plus the action id. Int arithmetic wraps silently on overflow.
            result = 31 * result + this.getTenantId();
            result = 31 * result + this.getFlatId();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapTenantViewFragment(actionId=" + this.getActionId() + "){idTenant=" + this.getTenantId() + ", idFlat=" + this.getFlatId() + "}";
        }
    }

    /**
     * Carries the required orderId string. Because the constructor rejects null with
     * IllegalArgumentException, getOrderId and getArguments never see null.
     */
    public static class ActionToOrderDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToOrderDetails(@NonNull String orderId) {
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("orderId", orderId);
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("orderId")) {
                String orderId = (String) this.arguments.get("orderId");
                __result.putString("orderId", orderId);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return 2131362927;
        }

        @NonNull
        public String getOrderId() {
            return (String) this.arguments.get("orderId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TenantsFragmentDirections.ActionToOrderDetails that = (TenantsFragmentDirections.ActionToOrderDetails) object;
                if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                    return false;
                } else {
                    if (this.getOrderId() != null) {
                        if (!this.getOrderId().equals(that.getOrderId())) {
                            return false;
                        }
                    } else if (that.getOrderId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashing uses the orderId string's hash and then the action id, matching the fields
            // that equals compares.
            result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToOrderDetails(actionId=" + this.getActionId() + "){orderId=" + this.getOrderId() + "}";
        }
    }

    /**
     * Carries a required ScreenRefer and an optional tabPosition that defaults to 0.
     * setTabPosition changes this same instance and returns it for chaining, which also changes
     * what equals and hashCode report afterwards.
     */
    public static class OpenWithRefer implements NavDirections {
        private final HashMap arguments = new HashMap();

        private OpenWithRefer(@NonNull ScreenRefer refer) {
            if (refer == null) {
                throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("refer", refer);
            }
        }

        @NonNull
        public OpenWithRefer setTabPosition(int tabPosition) {
            // Once called, the key is stored even when the value is 0. equals then treats this
            // instance as different from one whose tab was never set, although both report 0 and
            // hash alike.
            this.arguments.put("tabPosition", tabPosition);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("refer")) {
                ScreenRefer refer = (ScreenRefer) this.arguments.get("refer");
                // The branch is chosen at runtime from ScreenRefer's declared type. A Parcelable
                // type goes through putParcelable; otherwise a Serializable type goes through
                // putSerializable. A type that is neither throws UnsupportedOperationException
                // here, not at construction. A null refer takes the parcelable path, since
                // Class.cast passes null through.
                if (Parcelable.class.isAssignableFrom(ScreenRefer.class) || refer == null) {
                    __result.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
                } else {
                    if (!Serializable.class.isAssignableFrom(ScreenRefer.class)) {
                        throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
                }
            }

            int tabPosition;
            if (this.arguments.containsKey("tabPosition")) {
                tabPosition = (Integer) this.arguments.get("tabPosition");
                __result.putInt("tabPosition", tabPosition);
            } else {
                // The default of 0 matches the value TenantsFragmentArgs.fromBundle uses when
                // tabPosition is absent.
                __result.putInt("tabPosition", 0);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return 2131362568;
        }

        @NonNull
        public ScreenRefer getRefer() {
            // The constructor rejects null, so this getter always returns the refer that was
            // passed in.
            return (ScreenRefer) this.arguments.get("refer");
        }

        public int getTabPosition() {
            return this.arguments.containsKey("tabPosition") ? (Integer) this.arguments.get("tabPosition") : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TenantsFragmentDirections.OpenWithRefer that = (TenantsFragmentDirections.OpenWithRefer) object;
                if (this.arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
                    return false;
                } else {
                    if (this.getRefer() != null) {
                        if (!this.getRefer().equals(that.getRefer())) {
                            return false;
                        }
                    } else if (that.getRefer() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
                        return false;
                    } else if (this.getTabPosition() != that.getTabPosition()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The refer's hash goes in first, then tabPosition, then the action id, with the
            // running total multiplied by 31 before each one is added.
            result = 31 * result + (this.getRefer() != null ? this.getRefer().hashCode() : 0);
            result = 31 * result + this.getTabPosition();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenWithRefer(actionId=" + this.getActionId() + "){refer=" + this.getRefer() + ", tabPosition=" + this.getTabPosition() + "}";
        }
    }
}
