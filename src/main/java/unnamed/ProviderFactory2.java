/*
 * Dagger factory that wraps a Context from its provider in a new ContextHolder. Each get() call
 * resolves the Context again and returns a distinct holder.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory2 implements Factory<ContextHolder> {
    private final Provider<Context> contextProvider;

    public ProviderFactory2(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ProviderFactory2 create(Provider<Context> contextProvider) {
        return new ProviderFactory2(contextProvider);
    }

    @Override
    public ContextHolder get() {
        return new ContextHolder(contextProvider.get());
    }
}
