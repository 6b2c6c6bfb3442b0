/*
 * Builds an OrderDetailsViewModel for Dagger from five providers. The constructor and create only
 * keep the providers. get resolves each provider once and passes the values in the order the view
 * model constructor expects, creating a new view model on every call.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor;
import ru.quadenex.videocomfort.utility.ResourceProvider;

import unnamed.CancelOrderInteractor;
import unnamed.GetOrderInteractor;
import unnamed.SettingsUpdater;

/**
 * Фабрика для {@link ru.quadenex.videocomfort.screens.gap.tenant.order.details.OrderDetailsViewModel}
 */
public final class OrderDetailsViewModelFactory implements Factory<OrderDetailsViewModel> {

    /**
     * Stored unresolved, so the dependency graph is consulted only inside get.
     */
    private final Provider<CancelOrderInteractor> dataProvider;

    private final Provider<GetOrderInteractor> orderProvider;

    private final Provider<SettingsUpdater> sessionProvider;

    private final Provider<ResourceProvider> settingsProvider;

    private final Provider<DeviceKeyInteractor> orderInteractor;

    public OrderDetailsViewModelFactory(Provider<CancelOrderInteractor> dataProvider,
            Provider<GetOrderInteractor> orderProvider, Provider<SettingsUpdater> sessionProvider,
            Provider<ResourceProvider> settingsProvider, Provider<DeviceKeyInteractor> orderInteractor) {
        this.dataProvider = dataProvider;
        this.orderProvider = orderProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.orderInteractor = orderInteractor;
    }

    /**
     * Forwards its arguments to the constructor by position, so both parameter lists must keep the
     * same order.
     */
    public static OrderDetailsViewModelFactory create(Provider<CancelOrderInteractor> dataProvider,
            Provider<GetOrderInteractor> orderProvider, Provider<SettingsUpdater> sessionProvider,
            Provider<ResourceProvider> settingsProvider, Provider<DeviceKeyInteractor> orderInteractor) {

        return new OrderDetailsViewModelFactory(dataProvider, orderProvider, sessionProvider, settingsProvider,
                orderInteractor);
    }

    @Override
    public OrderDetailsViewModel get() {
        // The first argument comes from dataProvider, which supplies the CancelOrderInteractor,
        // and the second from orderProvider, which supplies the GetOrderInteractor; swapping them
        // breaks the constructor call.
        return new OrderDetailsViewModel(dataProvider.get(), orderProvider.get(), sessionProvider.get(),
                settingsProvider.get(), orderInteractor.get());
    }
}
