package unnamed

import io.reactivex.Observable
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.UserProfileGetResponseType

/**
 * The signed-in user's profile and role permissions, from the session cache or the server.
 */
interface ProfileCache {
    fun fetchRolesPermissions(useCache: Boolean): Observable<UserRolesPermissionsGetResponseType>
    fun fetchProfile(useCache: Boolean): Observable<UserProfileGetResponseType>
    fun getCachedProfile(): UserProfileGetResponseType?
}
