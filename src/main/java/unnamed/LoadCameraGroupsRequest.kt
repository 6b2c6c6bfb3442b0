/*
 * Fetches the user's camera groups with a blocking Retrofit call and returns them as an ArrayList
 * of CameraGroupType. loadDataFromNetwork checks the HTTP status, validates the body's group list
 * and converts it with toListCameraGroupType.
 */
package unnamed

import io.swagger.server.api.UsercameraGroupsApi
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.toListCameraGroupType
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.network.ApiRequest

/** The user's camera groups (GET v1/user/camera_groups.json). */
@Suppress("UNCHECKED_CAST")
class LoadCameraGroupsRequest(
    private val api: UsercameraGroupsApi,
    private val cache: SessionState
) : ApiRequest<ArrayList<CameraGroupType>>(ArrayList::class.java as Class<ArrayList<CameraGroupType>>) {

    /**
     * The constructor casts the raw ArrayList class to the generic result type, which is why the
     * unchecked-cast warning is suppressed.
     */
    override fun loadDataFromNetwork(): ArrayList<CameraGroupType> {
        val response = api.userCameraGroupsIndex(null).execute()
        checkHttpStatus(response)
        val groups = response.body()?.cameraGroups
        validateNotNull(groups)
        // The !! operator throws NullPointerException if groups is still null at this point.
        return ArrayList(groups!!.toListCameraGroupType())
    }
}
