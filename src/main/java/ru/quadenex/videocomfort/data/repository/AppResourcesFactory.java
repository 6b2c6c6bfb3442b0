/*
 * Dagger factory that builds a DeviceInfoProvider from an Android Context and a Resources object,
 * each taken from its own Provider when get() runs rather than when the factory is made.
 */
package ru.quadenex.videocomfort.data.repository;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResourcesFactory implements Factory<DeviceInfoProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;

    public AppResourcesFactory(Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Only wraps the two providers. Neither is resolved here, so building the factory costs
     * nothing even if get() is never called.
     */
    public static AppResourcesFactory create(Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        return new AppResourcesFactory(contextProvider, resourcesProvider);
    }

    @Override
    public DeviceInfoProvider get() {
        // Both providers are asked again on each call, and their results go in constructor order,
        // context first. Each get() returns a new DeviceInfoProvider.
        return new DeviceInfoProvider(contextProvider.get(), resourcesProvider.get());
    }
}
