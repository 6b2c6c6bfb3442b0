/*
 * Exposes application-wide objects as getters: server configuration, metrics, the cameras API and
 * user repository, the event and fragment cache registries, session state and a Context. Each
 * getter is annotated @NotNull, so callers may use the result without a null check.
 */
package ru.quadenex.videocomfort;

import android.content.Context;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserApiRepository;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.metrics.CompositeMetrics;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.network.cache.FragmentCacheRegistry;

import unnamed.ServerConfig;

public interface AppComponent {

    @NotNull
    ServerConfig getNetworkClient();

    @NotNull
    CompositeMetrics getMetricsTracker();

    @NotNull
    UsercamerasApi getUsercamerasApi();

    @NotNull
    Context getContext();

    @NotNull
    UserApiRepository getUserApiRepository();

    @NotNull
    EventCacheRegistry getCacheRepository();

    @NotNull
    FragmentCacheRegistry getCacheSettings();

    @NotNull
    SessionState getAppSettings();
}
