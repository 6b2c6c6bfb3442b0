/*
 * Implements order cancellation by passing the given string straight to the injected DeviceApi's
 * deleteByKey and returning that Completable unchanged.
 */
package unnamed;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class ApiCompletableAdapter implements CancelOrderInteractor {
    private final DeviceApi apiService;

    @Inject
    public ApiCompletableAdapter(@NotNull DeviceApi apiService) {
        this.apiService = apiService;
    }

    @Override
    @NotNull
    public io.reactivex.Completable cancelOrder(@NotNull String str) {
        return this.apiService.deleteByKey(str);
    }
}
