/*
 * Dagger factory for FragmentCacheRegistry that calls CacheModule.provideFragmentCacheRegistry on
 * every get and keeps nothing itself; create and the static proxy are the entry points generated
 * code calls.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;

public final class CacheFactory implements Factory<FragmentCacheRegistry> {
    private final CacheModule module;

    public CacheFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public FragmentCacheRegistry get() {
        return proxyProvideCache(module);
    }

    public static CacheFactory create(CacheModule module) {
        return new CacheFactory(module);
    }

    public static FragmentCacheRegistry proxyProvideCache(CacheModule instance) {
        // A null from the module becomes a NullPointerException with this message here instead of
        // reaching injected code.
        return Preconditions.checkNotNull(instance.provideFragmentCacheRegistry(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
