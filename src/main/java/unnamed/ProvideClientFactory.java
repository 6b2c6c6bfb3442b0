/*
 * Dagger factory that builds a Client on every get call. Each call pulls a fresh ClientConfig from
 * its provider and passes it to the module's provideKeysAdapter. provideClient rejects a null
 * result with the fixed message, so a module returning null fails at injection time rather than
 * later.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideClientFactory implements Factory<Client> {
    private final KeysModule module;
    private final Provider<ClientConfig> provider;

    public ProvideClientFactory(KeysModule module, Provider<ClientConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Client get() {
        return provideClient(module, provider.get());
    }

    public static ProvideClientFactory create(KeysModule module, Provider<ClientConfig> provider) {
        return new ProvideClientFactory(module, provider);
    }

    public static Client provideClient(KeysModule module, ClientConfig config) {
        return Preconditions.checkNotNull(module.provideKeysAdapter(config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
