/*
 * Adapts the generated user-group API client to UserGroupRepository. Each call forwards to the
 * injected UseruserGroupApi and maps each emitted generated model into its network-layer type, so
 * callers never handle the generated classes. For the put, the repository's parameter type is
 * converted to the API's params before the request is made.
 */
package io.swagger.server.network.repository

import io.reactivex.Observable
import io.swagger.server.model.ResponseOk
import io.swagger.server.model.UserUserGroupGetResponse
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserUserGroupGetResponseType
import io.swagger.server.network.models.body.UserUserGroupUserGroupIpsPutParamsType
import io.swagger.server.network.models.body.toUserUserGroupUserGroupIpsPutParams
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toUserUserGroupGetResponseType
import io.swagger.server.rxapi.UseruserGroupApi
import javax.inject.Inject

class UserGroupRepositoryImpl @Inject constructor(val api: UseruserGroupApi) : UserGroupRepository {

    override fun userUserGroupGet(): Observable<UserUserGroupGetResponseType> = api.userUserGroupGet().map(UserUserGroupGetResponse::toUserUserGroupGetResponseType)

    /**
     * The parameters are converted before the API call. Errors from the Observable reach the
     * subscriber unchanged, because map only transforms emitted items.
     */
    override fun userUserGroupUserGroupIpsPut(type: UserUserGroupUserGroupIpsPutParamsType): Observable<ResponseOkType> = api
        .userUserGroupUserGroupIpsPut(type.toUserUserGroupUserGroupIpsPutParams())
            .map(ResponseOk::toResponseOkType)
}
