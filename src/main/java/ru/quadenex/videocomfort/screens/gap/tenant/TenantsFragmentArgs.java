/*
 * Reads the tenants screen's optional tabPosition argument from a Bundle, defaulting to 0 when the
 * key is absent, and gives it value semantics. fromBundle is the only way to create an instance,
 * and it always stores an Integer under "tabPosition". So getTabPosition never unboxes null.
 */
package ru.quadenex.videocomfort.screens.gap.tenant;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TenantsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TenantsFragmentArgs() {
    }

    @NonNull
    public static TenantsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TenantsFragmentArgs __result = new TenantsFragmentArgs();
        bundle.setClassLoader(TenantsFragmentArgs.class.getClassLoader());
        // A present key is read as an int. Bundle.getInt returns 0 when the stored value is not an
        // int, so this branch and the absent case can both end at 0.
        if (bundle.containsKey("tabPosition")) {
            int tabPosition;
            tabPosition = bundle.getInt("tabPosition");
            __result.arguments.put("tabPosition", tabPosition);
        } else {
            __result.arguments.put("tabPosition", 0);
        }

        return __result;
    }

    public int getTabPosition() {
        return (int) arguments.get("tabPosition");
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
        TenantsFragmentArgs that = (TenantsFragmentArgs) object;
        // Both instances come from fromBundle and both hold the key, so this check passes and
        // equality rests on the tab position alone.
        if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
            return false;
        }
        if (getTabPosition() != that.getTabPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A tab position of 2 hashes to 31 * 1 + 2 = 33.
        result = 31 * result + getTabPosition();
        return result;
    }

    @Override
    public String toString() {
        return "TenantsFragmentArgs{"
                + "tabPosition=" + getTabPosition()
                + "}";
    }
}
