/*
 * Dagger provider for RolePermissionChecker: each get call builds a new checker around the
 * SessionState the provider supplies at that moment.
 */
package ru.quadenex.videocomfort.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RolePermissionCheckerFactory implements Factory<RolePermissionChecker> {

    private final Provider<SessionState> sessionProvider;

    public RolePermissionCheckerFactory(Provider<SessionState> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static entry point beside the constructor; both only keep the provider.
     */
    public static RolePermissionCheckerFactory create(Provider<SessionState> sessionProvider) {
        return new RolePermissionCheckerFactory(sessionProvider);
    }

    @Override
    public RolePermissionChecker get() {
        return new RolePermissionChecker(sessionProvider.get());
    }
}
