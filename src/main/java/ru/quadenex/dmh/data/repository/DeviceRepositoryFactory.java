/*
 * Dagger factory that builds a TownRepository from a TownDao provider.
 */
package ru.quadenex.dmh.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.TownDao;

public final class DeviceRepositoryFactory implements Factory<TownRepository> {
	private final Provider<TownDao> deviceSource;

	public DeviceRepositoryFactory(Provider<TownDao> provider) {
		this.deviceSource = provider;
	}

	public static DeviceRepositoryFactory create(Provider<TownDao> provider) {
		return new DeviceRepositoryFactory(provider);
	}

	@Override
	public TownRepository get() {
		// Each call asks the provider for a TownDao and wraps it in a fresh TownRepository, with
		// no instance kept here.
		return new TownRepository(deviceSource.get());
	}
}
