/*
 * Sets up a RoboSpice request service that reports a thread count of eight and builds its
 * CacheManager with no persister added, so no cache is configured in this class.
 */
package ru.quadenex.videocomfort.network.server;

import android.app.Application;

import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import ru.quadenex.videocomfort.network.SpiceServiceBase;

public class ServerService extends SpiceServiceBase {

    @Override
    public int getThreadCount() {
        return 8;
    }

    /**
     * Returns a new CacheManager on every call.
     */
    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {
        return new CacheManager();
    }
}
