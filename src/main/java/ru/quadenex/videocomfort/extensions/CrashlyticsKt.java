/*
 * Passes a throwable to the Firebase Crashlytics singleton, which records it as a non-fatal
 * exception report.
 */
package ru.quadenex.videocomfort.extensions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

public final class CrashlyticsKt {
    public static final void recordException(@NotNull Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
