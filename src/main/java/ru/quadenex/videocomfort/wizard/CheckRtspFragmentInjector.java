/*
 * Dagger members injector for CheckRtspFragment. injectMembers takes one instance from each
 * provider and assigns them to the fragment's userApi and rtspInteractor fields. The static inject
 * methods each do a single assignment and can be called directly.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractor;

public final class CheckRtspFragmentInjector implements MembersInjector<CheckRtspFragment> {
    private final Provider<UserApi> apiProvider;
    private final Provider<RtspInteractor> interactorProvider;

    public CheckRtspFragmentInjector(Provider<UserApi> apiProvider, Provider<RtspInteractor> interactorProvider) {
        this.apiProvider = apiProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * The providers are asked on every call, so whether injections share instances depends on how
     * the providers are scoped.
     */
    @Override
    public void injectMembers(CheckRtspFragment fragment) {
        injectApi(fragment, apiProvider.get());
        injectInteractor(fragment, interactorProvider.get());
    }

    public static void injectApi(CheckRtspFragment fragment, UserApi api) {
        fragment.userApi=api;
    }

    public static void injectInteractor(CheckRtspFragment fragment, RtspInteractor interactor) {
        fragment.rtspInteractor=interactor;
    }
}
