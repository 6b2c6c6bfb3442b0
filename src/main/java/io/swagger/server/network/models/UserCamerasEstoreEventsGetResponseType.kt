/*
 * Serializable page of events with its paging counters, where every field defaults to null, and a
 * companion converts from the model response.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse
import java.io.Serializable

class UserCamerasEstoreEventsGetResponseType(
    val status: String? = null,
    val page: Int? = null,
    val perPage: Int? = null,
    val totalPages: Int? = null,
    val totalCount: Int? = null,
    val events: List<EstoreEventType>? = null
) : Serializable {
    companion object {
        @JvmStatic
        fun to(oldResponse: UserCamerasEstoreEventsGetResponse) : UserCamerasEstoreEventsGetResponseType{
            return oldResponse.toUserCamerasEstoreEventsGetResponseType()
        }
    }
}
