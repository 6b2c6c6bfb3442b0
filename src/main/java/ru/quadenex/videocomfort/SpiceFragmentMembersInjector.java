/*
 * Dagger members injector for SpiceFragment, filling its user API, session store, database and
 * house-id store fields from one provider each. It sets only the four fields declared in
 * SpiceFragment.
 */
package ru.quadenex.videocomfort;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UserApi;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

import unnamed.AuthStore2;
import unnamed.HouseIdStore;

public final class SpiceFragmentMembersInjector implements MembersInjector<SpiceFragment> {
    private final Provider<UserApi> userApiProvider;
    private final Provider<AuthStore2> sessionStoreProvider;
    private final Provider<DmhDatabase> databaseProvider;
    private final Provider<HouseIdStore> dataCacheProvider;

    public SpiceFragmentMembersInjector(Provider<UserApi> userApiProvider, Provider<AuthStore2> sessionStoreProvider, Provider<DmhDatabase> databaseProvider, Provider<HouseIdStore> dataCacheProvider) {
        this.userApiProvider = userApiProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.databaseProvider = databaseProvider;
        this.dataCacheProvider = dataCacheProvider;
    }

    /**
     * Fields are filled in declaration order and each provider is asked once per injection;
     * signOut uses all four, so they must be set before it runs.
     */
    @Override
    public void injectMembers(SpiceFragment instance) {
        injectUserApi(instance, userApiProvider.get());
        injectSessionStore(instance, sessionStoreProvider.get());
        injectDatabase(instance, databaseProvider.get());
        injectDataCache(instance, dataCacheProvider.get());
    }

    /**
     * Static setters write the package-visible fields, letting component code set one field at a
     * time.
     */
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
