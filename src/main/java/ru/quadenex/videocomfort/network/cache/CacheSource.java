/*
 * Base for loaders that fill one TimedDataCache for a key: subscriptions ask it for time spans the
 * cache lacks through requestRange, and call reset when they are disposed.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

abstract class CacheSource {
    protected final String key;

    CacheSource(String key) {
        this.key = key;
    }

    abstract void requestRange(@NonNull TimeRange range, @Nullable PlayerInput playerType);
    abstract void reset();
    abstract TimedDataCache getCache();
}
