/*
 * Implements MobileVersionRepository over PublicApi. Each method calls its versioned endpoint and
 * maps the generated VcMobileVersionGetResponse into VcMobileVersionGetResponseType. Only V2 also
 * sends the fixed APP constant, ahead of os and version.
 */
package io.swagger.server.network.repository.version

import io.reactivex.Observable
import io.swagger.server.model.VcMobileVersionGetResponse
import io.swagger.server.network.models.VcMobileVersionGetResponseType
import io.swagger.server.network.models.toVcMobileVersionGetResponseType
import io.swagger.server.rxapi.PublicApi

class MobileVersionRepositoryImpl(private val api: PublicApi) : MobileVersionRepository {

    companion object {
        const val APP = "master_key"
    }

    override fun getMobileVersionV1(os: String, version: String): Observable<VcMobileVersionGetResponseType> =
        api.v1VcMobileVersionGet(os, version).map(VcMobileVersionGetResponse::toVcMobileVersionGetResponseType)


    /**
     * APP is always passed as the first argument, so callers cannot choose it. The os and version
     * values are forwarded unchanged.
     */
    override fun getMobileVersionV2(os: String, version: String): Observable<VcMobileVersionGetResponseType> =
        api.v2VcMobileVersionGet(APP, os, version)
            .map(VcMobileVersionGetResponse::toVcMobileVersionGetResponseType)
}
