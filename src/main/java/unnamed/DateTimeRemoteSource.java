/*
 * Declares two reactive remote calls, each taking a string: a ping that emits an OK response and a
 * server time lookup that emits a DateTime.
 */
package unnamed;

import io.swagger.server.network.models.ResponseOkType;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public interface DateTimeRemoteSource {
    @NotNull
    io.reactivex.Observable<ResponseOkType> ping(@NotNull String str);

    @NotNull
    io.reactivex.Observable<DateTime> getServerTime(@NotNull String str);
}
