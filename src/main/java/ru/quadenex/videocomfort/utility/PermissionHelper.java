/*
 * Application-scoped check, using the injected Context, of whether the app lacks any of a given
 * set of runtime permissions.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.PermissionChecker;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.di.scope.ApplicationScope;

@ApplicationScope
public final class PermissionHelper {

    @NotNull
    private final Context context;

    @Inject
    public PermissionHelper(@NotNull Context context) {
        this.context = context;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public final boolean hasMissingPermission(@NotNull String... permission) {
        // Passing no permissions counts as missing.
        if (permission.length == 0) {
            return true;
        }
        // Returns true at the first permission not granted. It returns false only when every
        // listed permission is granted.
        for (String p : permission) {
            if (PermissionChecker.checkSelfPermission(context, p) != PermissionChecker.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
