/*
 * Holds the navigation arguments of the tenants keys screen: a single GapAccessMode named viewMode
 * that falls back to MANAGE. Instances come either from fromBundle, which reads and checks a
 * Bundle, or from the nested builder, which copies its map into a new instance. toBundle writes
 * the value back out, choosing Parcelable or Serializable storage from the declared type.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.permission.GapAccessMode;

public class TenantsKeysFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TenantsKeysFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private TenantsKeysFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder calls do not change an instance that has
        // already been built.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static TenantsKeysFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TenantsKeysFragmentArgs __result = new TenantsKeysFragmentArgs();
        // Sets the class loader before the value is read, so a parcelled or serialized
        // GapAccessMode is restored with this class's loader.
        bundle.setClassLoader(TenantsKeysFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("viewMode")) {
            GapAccessMode viewMode;
            // Checks the declared class rather than the value. A GapAccessMode that is neither
            // Parcelable nor Serializable fails with UnsupportedOperationException whenever the
            // key is present.
            if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || Serializable.class.isAssignableFrom(GapAccessMode.class)) {
                viewMode = (GapAccessMode) bundle.get("viewMode");
            } else {
                throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // An explicit null under the key is an error, while a missing key quietly yields
            // MANAGE.
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("viewMode", viewMode);
        } else {
            // fromBundle always stores viewMode, so getViewMode is non-null for instances built
            // this way.
            __result.arguments.put("viewMode", GapAccessMode.MANAGE);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public GapAccessMode getViewMode() {
        return (GapAccessMode) arguments.get("viewMode");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("viewMode")) {
            GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
            // Uses putParcelable when the declared type is Parcelable and putSerializable
            // otherwise; a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
                __result.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
            } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
                __result.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
            } else {
                throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Writes MANAGE when the key is absent, for example from a builder used without
            // setViewMode, so fromBundle on the other side reads the same value it would pick as
            // default.
            __result.putSerializable("viewMode", GapAccessMode.MANAGE);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TenantsKeysFragmentArgs that = (TenantsKeysFragmentArgs) object;
        // Key presence is compared first. A built instance without viewMode is therefore unequal
        // to one from fromBundle holding MANAGE, even though both produce the same Bundle.
        if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode")) {
            return false;
        }
        return getViewMode() != null ? getViewMode().equals(that.getViewMode()) : that.getViewMode() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A missing or null viewMode contributes 0, giving a hash of 31.
        result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TenantsKeysFragmentArgs{" + "viewMode=" + getViewMode() + "}";
    }

    @SuppressWarnings("unused")
    public static class TenantsKeysFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        public TenantsKeysFragmentArgsBuilder() {
        }

        @NonNull
        public TenantsKeysFragmentArgs build() {
            // The builder's map starts empty, and only setViewMode adds to it.
            TenantsKeysFragmentArgs result = new TenantsKeysFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public TenantsKeysFragmentArgsBuilder setViewMode(@NonNull GapAccessMode viewMode) {
            // Null is rejected here, so a built instance holds either a non-null mode or no entry
            // at all.
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("viewMode", viewMode);
            return this;
        }
    }
}
