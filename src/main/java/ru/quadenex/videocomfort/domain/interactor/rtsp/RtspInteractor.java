/*
 * Declares two asynchronous operations as RxJava Observables: one emits a ResponseOkType for a
 * route, and one emits a String for a host and value.
 */
package ru.quadenex.videocomfort.domain.interactor.rtsp;

import io.reactivex.Observable;
import io.swagger.server.network.models.ResponseOkType;

import org.jetbrains.annotations.NotNull;

public interface RtspInteractor {

    @NotNull Observable<ResponseOkType> requestStatus(@NotNull String route);

    @NotNull Observable<String> requestWithValue(@NotNull String host, @NotNull String value);

}
