/*
 * Fetches a single order by id as an RxJava Single by passing the id to DeviceApi.findByKey and
 * returning that result unchanged.
 */
package unnamed;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class OrderRepositoryImpl2 implements GetOrderInteractor {
    private final DeviceApi api;

    @Inject
    public OrderRepositoryImpl2(@NotNull DeviceApi api) {
        this.api = api;
    }

    @Override
    @NotNull
    public io.reactivex.Single<Order> getOrder(@NotNull String orderId) {
        return api.findByKey(orderId);
    }
}
