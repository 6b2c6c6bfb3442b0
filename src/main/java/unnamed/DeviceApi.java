/*
 * Reactive data-access contract for Order records: inserts, deletions and cache clearing return
 * Completable, the full list comes as an Observable, and keyed or filtered lookups return Single.
 * Parameters marked Nullable act as optional inputs.
 */
package unnamed;

import io.swagger.dmh.network.models.DeviceKeyType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeviceApi {

    @NotNull
    io.reactivex.Completable insertRecord(int number, int type, long time,
                                               @Nullable String title, @Nullable String description,
                                               @NotNull String key, @NotNull String name, @NotNull String users, int count, int status,
                                               long expiresAt, int mode);

    /**
     * As an Observable this may emit several lists over time, unlike the one-shot Single lookups
     * below.
     */
    @NotNull
    io.reactivex.Observable<List<Order>> getAll();

    @NotNull
    io.reactivex.Single<Order> findByKey(@NotNull String key);

    @NotNull
    io.reactivex.Single<OrderWithKeyList> findKeyByType(@NotNull String key, @NotNull DeviceKeyType type);

    @NotNull
    io.reactivex.Single<List<Order>> getByIds(@NotNull List<Long> list, int order, int step);

    /**
     * keyList, user and query may be null; the id list is required, and order and step are passed
     * with it.
     */
    @NotNull
    io.reactivex.Single<List<Order>> search(@NotNull List<Long> list, @Nullable List<Integer> keyList, int order, int step, @Nullable String user, @Nullable String query);

    @NotNull
    io.reactivex.Single<List<Order>> getFiltered(@NotNull List<Long> list,
                                boolean paged, int order, int step);

    @NotNull
    io.reactivex.Completable clearCache();

    @NotNull
    io.reactivex.Completable deleteByKey(@NotNull String key);
}
