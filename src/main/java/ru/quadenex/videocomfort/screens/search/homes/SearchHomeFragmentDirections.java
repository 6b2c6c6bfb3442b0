/*
 * Navigation actions that leave the home search screen. Each is a NavDirections object obtained
 * from a static factory method and handed to the navigation library, which reads its action id and
 * argument bundle. Three classes carry an int tabPosition that defaults to 0. The other three
 * carry a GapAccessMode viewMode, set through a setter that rejects null and written as MANAGE
 * when unset. Each class keeps its values in a private map. Equality needs the same keys present,
 * equal values and the same action id, so a default and an explicitly set value with the same
 * content compare unequal.
 */
package ru.quadenex.videocomfort.screens.search.homes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.permission.GapAccessMode;

public class SearchHomeFragmentDirections {
    /**
     * Starts with no tabPosition; call setTabPosition before navigating to send anything other
     * than 0.
     */
    @NonNull
    public static CloseSearchAndReplaceTenantsDirections actionCloseSearchAndReplaceTenants() {
        return new CloseSearchAndReplaceTenantsDirections();
    }

    /**
     * Starts with no viewMode, which getArguments sends as MANAGE unless setViewMode is called
     * first.
     */
    @NonNull
    public static CloseSearchAndReplaceTenantsKeysDirections actionCloseSearchAndReplaceTenantsKeys() {
        return new CloseSearchAndReplaceTenantsKeysDirections();
    }

    /**
     * Returns an object with viewMode unset; getViewMode stays null until the setter runs.
     */
    @NonNull
    public static CloseSearchAndRouteToKeysDirections actionCloseSearchAndRouteToKeys() {
        return new CloseSearchAndRouteToKeysDirections();
    }

    /**
     * This action has no setter, so its bundle always carries tabPosition 0.
     */
    @NonNull
    public static CloseSearchAndRouteToTenantsDirections actionCloseSearchAndRouteToTenants() {
        return new CloseSearchAndRouteToTenantsDirections();
    }

    /**
     * Fresh object with viewMode unset; the bundle defaults it to MANAGE.
     */
    @NonNull
    public static CloseSingleSearchAndRouteToKeysDirections actionCloseSingleSearchAndRouteToKeys() {
        return new CloseSingleSearchAndRouteToKeysDirections();
    }

    /**
     * No setter exists on the returned type, so tabPosition is sent as 0.
     */
    @NonNull
    public static CloseSingleSearchAndRouteToTenantsDirections actionCloseSingleSearchAndRouteToTenants() {
        return new CloseSingleSearchAndRouteToTenantsDirections();
    }

    /**
     * Action id closeSearchAndReplaceTenantsFragment with one optional int, tabPosition. equals
     * and hashCode both use getTabPosition and getActionId, so equal objects hash alike.
     */
    public static class CloseSearchAndReplaceTenantsDirections implements NavDirections {
        /**
         * Holds "tabPosition" only once it is set. equals checks for its absence first.
         */
        private final HashMap arguments = new HashMap();

        private CloseSearchAndReplaceTenantsDirections() {
        }

        @NonNull
        public CloseSearchAndReplaceTenantsDirections setTabPosition(int tabPosition) {
            // The value is autoboxed into the map. A later call replaces it, and the same object
            // is returned for chaining.
            this.arguments.put("tabPosition", tabPosition);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            CloseSearchAndReplaceTenantsDirections that = (CloseSearchAndReplaceTenantsDirections) object;
            // An object given setTabPosition(0) is unequal to an unset one, even though both
            // bundles carry 0.
            if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition"))
                return false;
            if (getTabPosition() != that.getTabPosition()) return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("tabPosition")) {
                int tabPosition = (int) arguments.get("tabPosition");
                __outBundle.putInt("tabPosition", tabPosition);
            } else {
                // The default 0 keeps the key present in every bundle the destination receives.
                __outBundle.putInt("tabPosition", 0);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // For tabPosition 1: 31 + 1 = 32, then 32 * 31 = 992 plus the action id.
            int result = 31 + getTabPosition();
            result = 31 * result + getActionId();
            return result;
        }

        public int getTabPosition() {
            // Uses the same 0 default as the bundle, so the getter and getArguments agree.
            return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
        }

        @Override
        public int getActionId() {
            return R.id.closeSearchAndReplaceTenantsFragment;
        }

        @Override
        public String toString() {
            return "CloseSearchAndReplaceTenantsFragment(actionId=" + getActionId() + "){" +
                    "tabPosition=" + getTabPosition() + "}";
        }
    }

    /**
     * Action id closeSearchAndReplaceTenantsKeysFragment with one GapAccessMode argument,
     * viewMode.
     */
    public static class CloseSearchAndReplaceTenantsKeysDirections implements NavDirections {
        /**
         * Holds "viewMode" only after setViewMode.
         */
        private final HashMap arguments = new HashMap();

        private CloseSearchAndReplaceTenantsKeysDirections() {
        }

        @NonNull
        public CloseSearchAndReplaceTenantsKeysDirections setViewMode(@NonNull GapAccessMode viewMode) {
            // The explicit check turns a null into IllegalArgumentException at the call site
            // rather than letting it reach the bundle.
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
            }
            // A later call overwrites the earlier mode.
            this.arguments.put("viewMode", viewMode);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            CloseSearchAndReplaceTenantsKeysDirections that = (CloseSearchAndReplaceTenantsKeysDirections) object;
            // An unset object and one set to MANAGE send the same bundle but compare unequal here.
            if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode"))
                return false;
            if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null)
                return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("viewMode")) {
                GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
                // Picks Parcelable or Serializable by inspecting GapAccessMode's class at runtime.
                // A null value also takes the Parcelable path, because casting null succeeds.
                if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
                    __outBundle.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
                } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
                    // Used when GapAccessMode is Serializable but not Parcelable, as an enum would
                    // be.
                    __outBundle.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
                } else {
                    // Reached only if GapAccessMode implements neither interface and the value is
                    // non-null.
                    throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset viewMode is sent as MANAGE, so the destination always finds the key.
                __outBundle.putSerializable("viewMode", GapAccessMode.MANAGE);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // An unset mode hashes as 0: 31 + 0 = 31, then 31 * 31 = 961 plus the action id.
            int result = 31 + (getViewMode() != null ? getViewMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public GapAccessMode getViewMode() {
            // Reads the map with no default, so it yields null until setViewMode runs; only
            // getArguments substitutes MANAGE.
            return (GapAccessMode) arguments.get("viewMode");
        }

        @Override
        public int getActionId() {
            return R.id.closeSearchAndReplaceTenantsKeysFragment;
        }

        @Override
        public String toString() {
            return "CloseSearchAndReplaceTenantsKeysFragment(actionId=" + getActionId() + "){" +
                    "viewMode=" + getViewMode() + "}";
        }
    }

    /**
     * Action id closeSearchAndRouteToKeysFragment, carrying a GapAccessMode viewMode in the same
     * way as the replace-keys action.
     */
    public static class CloseSearchAndRouteToKeysDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CloseSearchAndRouteToKeysDirections() {
        }

        @NonNull
        public CloseSearchAndRouteToKeysDirections setViewMode(@NonNull GapAccessMode viewMode) {
            // Rejects null immediately, so a stored viewMode is never null.
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
            }
            // Stores the mode; repeated calls keep only the last one.
            this.arguments.put("viewMode", viewMode);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            CloseSearchAndRouteToKeysDirections that = (CloseSearchAndRouteToKeysDirections) object;
            // Presence of the key must match before the values are compared.
            if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode"))
                return false;
            // Null-safe comparison, since either side may still be unset.
            if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null)
                return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("viewMode")) {
                GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
                // Runtime check on the enum's class decides between putParcelable and
                // putSerializable. The null case goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
                    __outBundle.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
                } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
                    // Serializable branch for a non-Parcelable GapAccessMode.
                    __outBundle.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
                } else {
                    // Thrown only when GapAccessMode is neither Parcelable nor Serializable and a
                    // mode was set.
                    throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Falls back to MANAGE when no mode was set.
                __outBundle.putSerializable("viewMode", GapAccessMode.MANAGE);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // A null mode counts as 0, giving 961 plus the action id.
            int result = 31 + (getViewMode() != null ? getViewMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public GapAccessMode getViewMode() {
            // Null before setViewMode; callers that need the sent value should read getArguments.
            return (GapAccessMode) arguments.get("viewMode");
        }

        @Override
        public int getActionId() {
            return R.id.closeSearchAndRouteToKeysFragment;
        }

        @Override
        public String toString() {
            return "CloseSearchAndRouteToKeysFragment(actionId=" + getActionId() + "){" +
                    "viewMode=" + getViewMode() + "}";
        }
    }

    /**
     * Action id closeSearchAndRouteToTenantsFragment. Nothing in this class writes to arguments,
     * so getTabPosition and the bundle always give 0 and every two instances are equal.
     */
    public static class CloseSearchAndRouteToTenantsDirections implements NavDirections {
        /**
         * Always empty, since the class has no setter.
         */
        private final HashMap arguments = new HashMap();

        private CloseSearchAndRouteToTenantsDirections() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            CloseSearchAndRouteToTenantsDirections that = (CloseSearchAndRouteToTenantsDirections) object;
            // Both sides always lack the key, so this check and the next one pass for any two
            // instances.
            if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition"))
                return false;
            if (getTabPosition() != that.getTabPosition()) return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Never true for this class, because arguments stays empty.
            if (arguments.containsKey("tabPosition")) {
                int tabPosition = (int) arguments.get("tabPosition");
                __outBundle.putInt("tabPosition", tabPosition);
            } else {
                // The branch that always runs here, sending 0.
                __outBundle.putInt("tabPosition", 0);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // Always 31 * 31 = 961 plus the action id, since tabPosition is 0.
            int result = 31 + getTabPosition();
            result = 31 * result + getActionId();
            return result;
        }

        public int getTabPosition() {
            // Always returns the 0 fallback.
            return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
        }

        @Override
        public int getActionId() {
            return R.id.closeSearchAndRouteToTenantsFragment;
        }

        @Override
        public String toString() {
            return "CloseSearchAndRouteToTenantsFragment(actionId=" + getActionId() + "){" +
                    "tabPosition=" + getTabPosition() + "}";
        }
    }

    /**
     * Action id closeSingleSearchAndRouteToKeysFragment, with an optional GapAccessMode viewMode
     * that defaults to MANAGE in the bundle.
     */
    public static class CloseSingleSearchAndRouteToKeysDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CloseSingleSearchAndRouteToKeysDirections() {
        }

        @NonNull
        public CloseSingleSearchAndRouteToKeysDirections setViewMode(@NonNull GapAccessMode viewMode) {
            // Null is refused here, so the map only ever holds a real mode.
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewMode", viewMode);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            CloseSingleSearchAndRouteToKeysDirections that = (CloseSingleSearchAndRouteToKeysDirections) object;
            // Differs when only one side has called setViewMode.
            if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode"))
                return false;
            // Compares modes with equals, treating two unset sides as equal.
            if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null)
                return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("viewMode")) {
                GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
                // A null value or a Parcelable GapAccessMode goes through putParcelable; otherwise
                // the Serializable branch is tried.
                if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
                    __outBundle.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
                } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
                    __outBundle.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
                } else {
                    throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The unset case sends MANAGE, so the receiver never sees a missing viewMode.
                __outBundle.putSerializable("viewMode", GapAccessMode.MANAGE);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // With no mode set this is 961 plus the action id.
            int result = 31 + (getViewMode() != null ? getViewMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public GapAccessMode getViewMode() {
            // Plain map read with no default; returns null until the setter is called.
            return (GapAccessMode) arguments.get("viewMode");
        }

        @Override
        public int getActionId() {
            return R.id.closeSingleSearchAndRouteToKeysFragment;
        }

        @Override
        public String toString() {
            return "CloseSingleSearchAndRouteToKeysFragment(actionId=" + getActionId() + "){" +
                    "viewMode=" + getViewMode() + "}";
        }
    }

    /**
     * Action id closeSingleSearchAndRouteToTenantsFragment. It has no setter, so its tabPosition
     * is always the 0 default and every instance is equal to every other.
     */
    public static class CloseSingleSearchAndRouteToTenantsDirections implements NavDirections {
        /**
         * Stays empty for the object's lifetime.
         */
        private final HashMap arguments = new HashMap();

        private CloseSingleSearchAndRouteToTenantsDirections() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            CloseSingleSearchAndRouteToTenantsDirections that = (CloseSingleSearchAndRouteToTenantsDirections) object;
            // Always passes, since neither side ever holds the key.
            if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition"))
                return false;
            if (getTabPosition() != that.getTabPosition()) return false;
            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The bundle carries tabPosition 0 on every call.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("tabPosition")) {
                int tabPosition = (int) arguments.get("tabPosition");
                __outBundle.putInt("tabPosition", tabPosition);
            } else {
                // The only branch reached for this class.
                __outBundle.putInt("tabPosition", 0);
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // Constant 961 plus the action id for every instance.
            int result = 31 + getTabPosition();
            result = 31 * result + getActionId();
            return result;
        }

        public int getTabPosition() {
            // The map is never filled here, so this always returns 0.
            return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
        }

        @Override
        public int getActionId() {
            return R.id.closeSingleSearchAndRouteToTenantsFragment;
        }

        @Override
        public String toString() {
            return "CloseSingleSearchAndRouteToTenantsFragment(actionId=" + getActionId() + "){" +
                    "tabPosition=" + getTabPosition() + "}";
        }
    }
}
