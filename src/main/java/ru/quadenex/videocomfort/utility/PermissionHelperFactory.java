/*
 * Dagger factory that creates a new PermissionHelper on each get call, with the Context taken from
 * the injected provider at call time.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionHelperFactory implements Factory<PermissionHelper> {

    private final Provider<Context> contextProvider;

    public PermissionHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionHelperFactory create(Provider<Context> contextProvider) {
        return new PermissionHelperFactory(contextProvider);
    }

    @Override
    public PermissionHelper get() {
        return new PermissionHelper(contextProvider.get());
    }
}
