/*
 * Builds a CreateOrderViewModel on demand for Dagger from seven injected providers. The
 * constructor and the static create method only store the providers, so nothing is resolved when
 * the factory is built. Each get call asks every provider for its value once and passes the
 * results straight to the view model constructor in a fixed order, producing a new view model each
 * time.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor;
import ru.quadenex.dmh.domain.interactor.EntityListInteractor;
import ru.quadenex.dmh.domain.interactor.KeyPriceInteractor;
import ru.quadenex.videocomfort.utility.EmailValidator;
import ru.quadenex.videocomfort.utility.ResourceProvider;

import unnamed.OrderMetricsTracker;
import unnamed.SettingsUpdater;

/**
 * Фабрика для {@link CreateOrderViewModel}
 */
public final class CreateOrderViewModelFactory implements Factory<CreateOrderViewModel> {

    /**
     * Kept as providers rather than resolved instances, so each dependency is looked up only when
     * get runs.
     */
    private final Provider<EmailValidator> utility;

    private final Provider<ResourceProvider> settings;

    private final Provider<SettingsUpdater> sessionProvider;

    private final Provider<OrderMetricsTracker> accessProvider;

    private final Provider<DeviceKeyInteractor> orderInteractor;

    private final Provider<EntityListInteractor> paymentInteractor;

    private final Provider<KeyPriceInteractor> keyPriceInteractor;

    public CreateOrderViewModelFactory(Provider<EmailValidator> utility, Provider<ResourceProvider> settings,
            Provider<SettingsUpdater> sessionProvider, Provider<OrderMetricsTracker> accessProvider,
            Provider<DeviceKeyInteractor> orderInteractor, Provider<EntityListInteractor> paymentInteractor,
            Provider<KeyPriceInteractor> keyPriceInteractor) {
        this.utility = utility;
        this.settings = settings;
        this.sessionProvider = sessionProvider;
        this.accessProvider = accessProvider;
        this.orderInteractor = orderInteractor;
        this.paymentInteractor = paymentInteractor;
        this.keyPriceInteractor = keyPriceInteractor;
    }

    /**
     * Static entry point that forwards its arguments to the constructor by position, so both
     * parameter lists must keep the same order.
     */
    public static CreateOrderViewModelFactory create(Provider<EmailValidator> utility, Provider<ResourceProvider> settings,
            Provider<SettingsUpdater> sessionProvider, Provider<OrderMetricsTracker> accessProvider,
            Provider<DeviceKeyInteractor> orderInteractor, Provider<EntityListInteractor> paymentInteractor,
            Provider<KeyPriceInteractor> keyPriceInteractor) {

        return new CreateOrderViewModelFactory(utility, settings, sessionProvider, accessProvider, orderInteractor,
                paymentInteractor, keyPriceInteractor);
    }

    @Override
    public CreateOrderViewModel get() {
        // The order of these arguments must follow the CreateOrderViewModel constructor's
        // parameters. Each call creates a separate view model, even when the providers return the
        // same objects.
        return new CreateOrderViewModel(utility.get(), settings.get(), sessionProvider.get(), accessProvider.get(),
                orderInteractor.get(), paymentInteractor.get(), keyPriceInteractor.get());
    }
}
