/*
 * Dagger factory that builds a GetKeyInteractor by calling KeysModule.provideKeyMapper with a
 * ClientConfig and a FlatRepository taken from its providers. get() resolves both providers on
 * every call and delegates to the static provideValue. provideValue also serves callers that
 * already hold the dependencies, and it rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvidesFactory implements Factory<GetKeyInteractor> {
    private final KeysModule module;
    private final Provider<ClientConfig> firstProvider;
    private final Provider<FlatRepository> FlatRepositoryProvider;

    public ModuleProvidesFactory(KeysModule module, Provider<ClientConfig> firstProvider, Provider<FlatRepository> FlatRepositoryProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.FlatRepositoryProvider = FlatRepositoryProvider;
    }

    public static ModuleProvidesFactory create(KeysModule module, Provider<ClientConfig> firstProvider, Provider<FlatRepository> FlatRepositoryProvider) {
        return new ModuleProvidesFactory(module, firstProvider, FlatRepositoryProvider);
    }

    public static GetKeyInteractor provideValue(KeysModule keysModule, ClientConfig clientConfig, FlatRepository flatRepository) {
        // The binding is an instance method on KeysModule, so the module object has to be passed
        // in alongside the two dependencies.
        GetKeyInteractor getKeyInteractor = keysModule.provideKeyMapper(clientConfig, flatRepository);
        // Fails with NullPointerException on a null result, because the binding is not @Nullable.
        Preconditions.checkNotNull(getKeyInteractor, "Cannot return null from a non-@Nullable @Provides method");
        return getKeyInteractor;
    }

    @Override
    public GetKeyInteractor get() {
        return provideValue(module, firstProvider.get(), FlatRepositoryProvider.get());
    }
}
