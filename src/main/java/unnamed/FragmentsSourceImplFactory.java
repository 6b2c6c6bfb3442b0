/*
 * Dagger factory that builds a new FragmentsSourceImpl on each get, handing it a
 * FragmentsRepository taken from the provider at that moment.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentsSourceImplFactory implements Factory<FragmentsSourceImpl> {
    private final Provider<FragmentsRepository> apiClientProvider;

    public FragmentsSourceImplFactory(Provider<FragmentsRepository> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public FragmentsSourceImpl get() {
        // There is no scoping here: every call returns a distinct FragmentsSourceImpl.
        return new FragmentsSourceImpl(apiClientProvider.get());
    }

    public static FragmentsSourceImplFactory create(Provider<FragmentsRepository> apiClientProvider) {
        return new FragmentsSourceImplFactory(apiClientProvider);
    }
}
