/*
 * Dagger factory that combines a KeyRegisterInteractor and a DeviceKeyInteractor into a new
 * KeyPriceInteractorImpl on each get() call.
 */
package ru.quadenex.dmh.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.KeyRegisterInteractor;

public final class SessionInteractorFactory implements Factory<KeyPriceInteractorImpl> {
    /**
     * Supplies the KeyRegisterInteractor that get() passes first to KeyPriceInteractorImpl.
     */
    private final Provider<KeyRegisterInteractor> sessionSource;
    /**
     * Supplies the DeviceKeyInteractor that get() passes second.
     */
    private final Provider<DeviceKeyInteractor> sessionHelper;

    public SessionInteractorFactory(Provider<KeyRegisterInteractor> provider, Provider<DeviceKeyInteractor> provider2) {
        this.sessionSource = provider;
        this.sessionHelper = provider2;
    }

    public static SessionInteractorFactory create(Provider<KeyRegisterInteractor> provider, Provider<DeviceKeyInteractor> provider2) {
        return new SessionInteractorFactory(provider, provider2);
    }

    @Override
    public KeyPriceInteractorImpl get() {
        // Both providers are queried on each call, so their own scopes decide whether instances
        // are reused.
        return new KeyPriceInteractorImpl(sessionSource.get(), sessionHelper.get());
    }
}
