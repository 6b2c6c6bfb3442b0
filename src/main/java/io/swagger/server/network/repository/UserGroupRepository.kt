package io.swagger.server.network.repository

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserUserGroupGetResponseType
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType

/**
 * The user's group: read it, and replace its list of allowed IP addresses.
 */
interface UserGroupRepository {
    fun userUserGroupGet(): Observable<UserUserGroupGetResponseType>
    fun userUserGroupUserGroupIpsPut(type: UserUserGroupUserGroupIpsPutParamsType): Observable<ResponseOkType>
}
