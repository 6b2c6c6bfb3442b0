/*
 * A Dagger factory that builds a new SensorSettingsFactory on each get() call. It passes in the
 * TriggerSettingsApi that the stored provider returns at that moment.
 */
package ru.quadenex.videocomfort.factory.settings.sensor;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.TriggerSettingsApi;

public final class SensorSettingsFactory_Factory implements Factory<SensorSettingsFactory> {
    private final Provider<TriggerSettingsApi> settingsProvider;

    public SensorSettingsFactory_Factory(Provider<TriggerSettingsApi> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SensorSettingsFactory_Factory create(Provider<TriggerSettingsApi> settingsProvider) {
        return new SensorSettingsFactory_Factory(settingsProvider);
    }

    @Override
    public SensorSettingsFactory get() {
        // Nothing is cached here. Whether separate instances share one TriggerSettingsApi depends
        // on the provider.
        return new SensorSettingsFactory(settingsProvider.get());
    }
}
