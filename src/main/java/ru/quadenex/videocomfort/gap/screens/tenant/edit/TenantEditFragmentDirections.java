/*
 * Builds two navigation actions leaving the tenant edit screen. One closes the edit screen and
 * replaces the tenant view, carrying idTenant and idFlat; the other returns to the tenant list and
 * carries only tabPosition. Each action keeps its arguments in a private map, turns them into a
 * fresh Bundle in getArguments, and folds a fixed action id into equals and hashCode, so two
 * actions of one type with equal arguments compare equal.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TenantEditFragmentDirections {
    @NonNull
    public static CloseEditAndReplaceTenantViewAction actionCloseEditAndReplaceTenantView(
            int idTenant, int idFlat) {
        // Argument order matters: the first int becomes idTenant and the second idFlat, and since
        // both are plain ints a swap still compiles.
        return new CloseEditAndReplaceTenantViewAction(idTenant, idFlat);
    }

    @NonNull
    public static CloseTenantViewAndReturnToTenantListAction actionCloseTenantViewAndReturnToTenantList() {
        return new CloseTenantViewAndReturnToTenantListAction();
    }

    public static class CloseEditAndReplaceTenantViewAction implements NavDirections {
        private final HashMap values = new HashMap();

        /**
         * Both keys are always stored, so the getters below never unbox null and getArguments
         * always writes both.
         */
        private CloseEditAndReplaceTenantViewAction(int idTenant, int idFlat) {
            values.put("idTenant", idTenant);
            values.put("idFlat", idFlat);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("idTenant")) {
                int idTenant = (int) values.get("idTenant");
                __result.putInt("idTenant", idTenant);
            }
            if (values.containsKey("idFlat")) {
                int idFlat = (int) values.get("idFlat");
                __result.putInt("idFlat", idFlat);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action id for the navigation library, distinct from the other action's id in
            // this class.
            return 2131362019;
        }

        @SuppressWarnings("unchecked")
        public int getIdTenant() {
            return (int) values.get("idTenant");
        }

        @SuppressWarnings("unchecked")
        public int getIdFlat() {
            return (int) values.get("idFlat");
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
            CloseEditAndReplaceTenantViewAction that = (CloseEditAndReplaceTenantViewAction) object;
            if (values.containsKey("idTenant") != that.values.containsKey("idTenant")) {
                return false;
            }
            if (getIdTenant() != that.getIdTenant()) {
                return false;
            }
            if (values.containsKey("idFlat") != that.values.containsKey("idFlat")) {
                return false;
            }
            if (getIdFlat() != that.getIdFlat()) {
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
            result = 31 * result + getIdTenant();
            result = 31 * result + getIdFlat();
            // For idTenant 1 and idFlat 2 the first two steps give 32 and 994; the action id is
            // then added after one more multiplication by 31, with int overflow wrapping.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CloseEditAndReplaceTenantView(actionId=" + getActionId() + "){"
                    + "idTenant=" + getIdTenant()
                    + ", idFlat=" + getIdFlat()
                    + "}";
        }
    }

    public static class CloseTenantViewAndReturnToTenantListAction implements NavDirections {
        private final HashMap values = new HashMap();

        /**
         * The constructor stores nothing, so tabPosition is absent from values for any instance
         * made by the factory above.
         */
        private CloseTenantViewAndReturnToTenantListAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When no tabPosition is stored the Bundle still gets 0, so the destination always
            // receives the key.
            if (values.containsKey("tabPosition")) {
                int tabPosition = (int) values.get("tabPosition");
                __result.putInt("tabPosition", tabPosition);
            } else {
                __result.putInt("tabPosition", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return 2131362029;
        }

        @SuppressWarnings("unchecked")
        public int getTabPosition() {
            // Mirrors the default used in getArguments; the two must stay in step so the getter
            // reports what is sent.
            return values.containsKey("tabPosition") ? (int) values.get("tabPosition") : 0;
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
            CloseTenantViewAndReturnToTenantListAction that = (CloseTenantViewAndReturnToTenantListAction) object;
            // Both sides lack the key for factory-built instances, so equality here reduces to the
            // same tabPosition default and the same action id.
            if (values.containsKey("tabPosition") != that.values.containsKey("tabPosition")) {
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
            // With tabPosition 0 the result is 31*31 plus the action id, that is 961 plus that
            // constant.
            result = 31 * result + getTabPosition();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CloseTenantViewAndReturnToTenantList(actionId=" + getActionId() + "){"
                    + "tabPosition=" + getTabPosition()
                    + "}";
        }
    }
}
