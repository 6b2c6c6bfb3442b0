/*
 * Dagger members injector for ChooseCameraFragment that fills its userApi and sessionState fields
 * from the two providers when injectMembers runs.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class ChooseCameraFragmentInjector implements MembersInjector<ChooseCameraFragment> {
    private final Provider<UserApi> apiProvider;
    private final Provider<SessionState> repositoryProvider;

    public ChooseCameraFragmentInjector(Provider<UserApi> apiProvider, Provider<SessionState> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each provider's get runs once per call: userApi is assigned first, then sessionState.
     */
    @Override
    public void injectMembers(ChooseCameraFragment fragment) {
        injectApi(fragment, apiProvider.get());
        injectRepository(fragment, repositoryProvider.get());
    }

    public static void injectApi(ChooseCameraFragment fragment, UserApi api) {
        fragment.userApi=api;
    }

    /**
     * Plain field assignment from another class, so the fragment field cannot be private.
     */
    public static void injectRepository(ChooseCameraFragment fragment, SessionState state) {
        fragment.sessionState=state;
    }
}
