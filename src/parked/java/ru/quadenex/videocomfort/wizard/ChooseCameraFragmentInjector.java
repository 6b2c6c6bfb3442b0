package ru.quadenex.videocomfort.wizard;

import dagger.b;

import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.model.SessionState;

/**
 * Field injectors for ChooseCameraFragment. Each one assigns a single field directly.
 */
public final class ChooseCameraFragmentInjector implements b<ChooseCameraFragment> {
    public static void injectApi(ChooseCameraFragment fragment, UserApi api) {
        fragment.userApi9=api;
    }

    public static void injectRepository(ChooseCameraFragment fragment, SessionState state) {
        fragment.sessionState=state;
    }
}
