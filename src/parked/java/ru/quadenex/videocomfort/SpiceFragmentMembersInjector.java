package ru.quadenex.videocomfort;

import dagger.b;

import io.swagger.server.api.UserApi;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

import unnamed.AuthStore2;
import unnamed.HouseIdStore;

/**
 * Stores injected values directly in SpiceFragment's fields, which therefore stay package-visible
 * to this class.
 */
public final class SpiceFragmentMembersInjector implements b<SpiceFragment> {
    public static void injectUserApi(SpiceFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectSessionStore(SpiceFragment instance, AuthStore2 sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void injectDatabase(SpiceFragment instance, DmhDatabase database) {
        instance.database = database;
    }

    public static void injectDataCache(SpiceFragment instance, HouseIdStore dataCache) {
        instance.dataCache = dataCache;
    }
}
