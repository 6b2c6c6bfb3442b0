/*
 * Dagger factory that builds a new OrderRepositoryImpl2 around a DeviceApi on every get(). No
 * instance is reused, and the DeviceApi is resolved on each call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<OrderRepositoryImpl2> {
    private final Provider<DeviceApi> provider;

    public ProviderFactory(Provider<DeviceApi> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<DeviceApi> provider) {
        return new ProviderFactory(provider);
    }

    @Override
    public OrderRepositoryImpl2 get() {
        return new OrderRepositoryImpl2(provider.get());
    }
}
