package ru.quadenex.videocomfort;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserApiRepository;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.metrics.CompositeMetrics;
import ru.quadenex.videocomfort.model.SessionState;

/**
 * What App.getInjector() hands out to code that is not injected: the accessors of AppComponent and
 * the ones its callers add. The application component implements it.
 */
public interface AppInjector extends AppComponent {

    @NotNull
    SessionState getSessionState();

    @NotNull
    CompositeMetrics getMetrics();

    /**
     * The metrics that screens report their views to.
     */
    @NotNull
    CompositeMetrics getCurrentInjector();

    @NotNull
    UserApiRepository getTimeOffsetApi();

    @NotNull
    UsercamerasApi getApi();
}
