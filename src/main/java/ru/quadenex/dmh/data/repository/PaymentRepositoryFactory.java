/*
 * Dagger factory that produces a KeyPriceRepository backed by a KeyPaymentNetworkDataSource
 * provider.
 */
package ru.quadenex.dmh.data.repository;

import dagger.internal.Factory;

import io.swagger.dmh.network.datasource.payment.KeyPaymentNetworkDataSource;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<KeyPriceRepository> {
	private final Provider<KeyPaymentNetworkDataSource> keyPaymentDataSource;

	public PaymentRepositoryFactory(Provider<KeyPaymentNetworkDataSource> provider) {
		this.keyPaymentDataSource = provider;
	}

	public static PaymentRepositoryFactory create(Provider<KeyPaymentNetworkDataSource> provider) {
		return new PaymentRepositoryFactory(provider);
	}

	@Override
	public KeyPriceRepository get() {
		// Builds a new repository on every call, and the provider decides whether the data source
		// instance repeats.
		return new KeyPriceRepository(keyPaymentDataSource.get());
	}
}
