package ru.quadenex.videocomfort.network.server;

import android.app.Application;

import com.octo.android.robospice.persistence.exception.CacheCreationException;

import ru.quadenex.videocomfort.network.SpiceServiceBase;

import unnamed.ServerCacheManager;

public class ServerService extends SpiceServiceBase {

    /**
     * Requests handled by this service run on up to eight worker threads at once.
     */
    @Override
    public int getThreadCount() {
        return 8;
    }

    /**
     * Returns a new ServerCacheManager on every call.
     */
    @Override
    public ServerCacheManager newCacheManager(Application application) throws CacheCreationException {
        return new ServerCacheManager();
    }
}
