/*
 * Builds TenantTabOrderViewModel for dependency injection from two providers, one for an
 * OrderRepository and one for an OrderItemMapper. The constructor stores the providers, and they
 * are read only when get() is called.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order;

import javax.inject.Provider;

import unnamed.OrderRepository;

public final class TenantTabOrderViewModelFactory implements dagger.internal.Factory<TenantTabOrderViewModel> {
    private final Provider<OrderRepository> interactorProvider;
    private final Provider<OrderItemMapper> dataProvider;

    public TenantTabOrderViewModelFactory(Provider<OrderRepository> interactorProvider, Provider<OrderItemMapper> dataProvider) {
        this.interactorProvider = interactorProvider;
        this.dataProvider = dataProvider;
    }

    public static TenantTabOrderViewModelFactory create(Provider<OrderRepository> provider, Provider<OrderItemMapper> provider1) {
        return new TenantTabOrderViewModelFactory(provider, provider1);
    }

    @Override
    public TenantTabOrderViewModel get() {
        // Each call asks both providers again and passes their results in constructor order,
        // repository first. Whether these are fresh objects depends on the provider bindings.
        return new TenantTabOrderViewModel(interactorProvider.get(), dataProvider.get());
    }
}
