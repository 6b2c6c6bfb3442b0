/*
 * Registry that creates plain fragment caches with no size limit.
 */
package ru.quadenex.videocomfort.network.cache;

public class FragmentCacheRegistry extends CacheRegistry<FragmentCache> {
    @Override
    protected FragmentCache createCache() {
        return new FragmentCache();
    }
}
