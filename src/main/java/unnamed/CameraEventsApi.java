/*
 * Reactive contract for a camera's stored events, with one call to delete events and one call to
 * list them.
 */
package unnamed;

import io.swagger.server.CollectionFormats;
import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.quadenex.videocomfort.network.cache.EventCache;

public interface CameraEventsApi {

  @NotNull
  io.reactivex.Observable<ResponseOkType> deleteCameraEvent(@NotNull String cameraUid);

  /**
   * Only cache is required and every filter may be null. The list filters use CSVParams, which
   * send several values as one comma-separated query parameter. Limit and offset page through the
   * results.
   */
  @NotNull
  io.reactivex.Observable<UserCamerasEstoreEventsGetResponseType> getCameraEvents(
      @NotNull EventCache cache,
      @Nullable Double timeFrom,
      @Nullable Double timeTo,
      @Nullable CollectionFormats.CSVParams types,
      @Nullable CollectionFormats.CSVParams playlistTypes,
      @Nullable CollectionFormats.CSVParams streamId,
      @Nullable CollectionFormats.CSVParams cameraId,
      @Nullable Integer limit,
      @Nullable Integer offset,
      @Nullable String fields
  );
}
