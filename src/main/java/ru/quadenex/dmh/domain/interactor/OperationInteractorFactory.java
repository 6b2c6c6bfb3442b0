/*
 * Each get() call pulls both providers once and constructs a fresh TownsRepositoryImpl, and the
 * providers themselves are fixed at construction.
 */
package ru.quadenex.dmh.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.HouseRepository;
import unnamed.TownLocalSource;

/**
 * Dagger factory for TownsRepositoryImpl, built from a TownLocalSource and a HouseRepository.
 */
public final class OperationInteractorFactory implements Factory<TownsRepositoryImpl> {
	/**
	 * Supplies the TownLocalSource that get() passes first to TownsRepositoryImpl.
	 */
	private final Provider<TownLocalSource> operationSource;
	/**
	 * Supplies the HouseRepository that get() passes second.
	 */
	private final Provider<HouseRepository> operationHelper;

	public OperationInteractorFactory(Provider<TownLocalSource> provider, Provider<HouseRepository> provider2) {
		this.operationSource = provider;
		this.operationHelper = provider2;
	}

	public static OperationInteractorFactory create(Provider<TownLocalSource> provider, Provider<HouseRepository> provider2) {
		return new OperationInteractorFactory(provider, provider2);
	}

	@Override
	public TownsRepositoryImpl get() {
		return new TownsRepositoryImpl(operationSource.get(), operationHelper.get());
	}
}
