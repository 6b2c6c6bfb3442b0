/*
 * Loads the user's camera list with the version 2 index call and returns it as an ArrayList of
 * CameraType. The raw ArrayList class literal is cast because a generic list has no class literal
 * of its own.
 */
package unnamed

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.toCameraType
import ru.quadenex.videocomfort.network.ApiRequest

/** The user's cameras (GET v2/user/cameras.json); the caller picks the one with cameraUid. */
@Suppress("UNCHECKED_CAST")
class GetCamerasRequest(
    private val api: UsercamerasApi,
    private val cameraUid: String
) : ApiRequest<ArrayList<CameraType>>(ArrayList::class.java as Class<ArrayList<CameraType>>) {

    override fun loadDataFromNetwork(): ArrayList<CameraType> {
        val response = api.userCamerasIndexV2(null, null, null, null, null, null, null, null, null).execute()
        checkHttpStatus(response)
        validateNotNull(response.body())
        // A null camera list becomes an empty result, not an error.
        return ArrayList(response.body()!!.cameras.orEmpty().toCameraType())
    }
}
