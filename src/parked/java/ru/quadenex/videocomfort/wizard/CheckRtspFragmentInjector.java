package ru.quadenex.videocomfort.wizard;

import dagger.b;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractor;

/**
 * Field injectors that assign the fragment's fields directly, without any checks.
 */
public final class CheckRtspFragmentInjector implements b<CheckRtspFragment> {
    public static void injectApi(CheckRtspFragment fragment, UserApi api) {
        fragment.userApi8=api;
    }

    public static void injectInteractor(CheckRtspFragment fragment, RtspInteractor interactor) {
        fragment.rtspInteractor=interactor;
    }
}
