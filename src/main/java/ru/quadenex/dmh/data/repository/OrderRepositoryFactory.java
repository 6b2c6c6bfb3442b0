/*
 * Dagger factory that assembles an OrderRepositoryImpl from five providers: the order network data
 * source, OrderDao2, KeyDao, CacheTimeDao and OrderMapper. The providers are stored once at
 * construction and are pulled only when get() runs.
 */
package ru.quadenex.dmh.data.repository;

import dagger.internal.Factory;

import io.swagger.dmh.network.datasource.order.OrderNetworkDataSource;

import javax.inject.Provider;

import ru.quadenex.dmh.data.mapper.OrderMapper;

import unnamed.CacheTimeDao;
import unnamed.KeyDao;
import unnamed.OrderDao2;

public final class OrderRepositoryFactory implements Factory<OrderRepositoryImpl> {
	private final Provider<OrderNetworkDataSource> orderDataSource;
	private final Provider<OrderDao2> orderLocalSource;
	/**
	 * Provides the KeyDao, which get() passes as the third repository argument.
	 */
	private final Provider<KeyDao> orderSyncSource;
	/**
	 * Provides the CacheTimeDao, which get() passes fourth.
	 */
	private final Provider<CacheTimeDao> orderQueue;
	private final Provider<OrderMapper> orderMapper;

	public OrderRepositoryFactory(
			Provider<OrderNetworkDataSource> provider,
			Provider<OrderDao2> provider2,
			Provider<KeyDao> provider3,
			Provider<CacheTimeDao> provider4,
			Provider<OrderMapper> provider5) {
		this.orderDataSource = provider;
		this.orderLocalSource = provider2;
		this.orderSyncSource = provider3;
		this.orderQueue = provider4;
		this.orderMapper = provider5;
	}

	/**
	 * Does the same as the constructor, with the five providers in the same order.
	 */
	public static OrderRepositoryFactory create(
			Provider<OrderNetworkDataSource> provider,
			Provider<OrderDao2> provider2,
			Provider<KeyDao> provider3,
			Provider<CacheTimeDao> provider4,
			Provider<OrderMapper> provider5) {
		return new OrderRepositoryFactory(provider, provider2, provider3, provider4, provider5);
	}

	/**
	 * Every call pulls from all five providers and returns a new instance. Arguments must stay in
	 * the order data source, OrderDao2, KeyDao, CacheTimeDao, OrderMapper to match the constructor.
	 */
	@Override
	public OrderRepositoryImpl get() {
		return new OrderRepositoryImpl(orderDataSource.get(), orderLocalSource.get(), orderSyncSource.get(), orderQueue.get(), orderMapper.get());
	}
}
