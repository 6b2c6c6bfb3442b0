/*
 * Builds the NavDirections a nav controller takes to leave the keys screen. Each call returns a
 * new object that pairs an action id with its arguments.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

/**
 * Navigation actions of the standalone keys screen (VIEW mode): open a key, or register a new one.
 */
public class TenantsKeysFragmentDirections {
    @NonNull
    public static NavDirections toGapKeyViewFragment(int idKey) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.toGapKeyViewFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // Each call builds a new Bundle, so changing one returned bundle never affects a
                // later one.
                Bundle bundle = new Bundle();
                bundle.putInt("idKey", idKey);
                return bundle;
            }
        };
    }

    @NonNull
    public static NavDirections toGapKeyRegisterFragment() {
        // This action has no arguments, so ActionOnlyNavDirections supplies an empty bundle.
        return new ActionOnlyNavDirections(R.id.toGapKeyRegisterFragment);
    }
}
