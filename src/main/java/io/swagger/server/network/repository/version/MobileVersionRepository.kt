/*
 * Declares mobile version lookups by operating system and version string, in a V1 and a V2 form
 * that emit the same response type.
 */
package io.swagger.server.network.repository.version

import io.reactivex.Observable
import io.swagger.server.network.models.VcMobileVersionGetResponseType

interface MobileVersionRepository {

    fun getMobileVersionV1(os: String, version: String): Observable<VcMobileVersionGetResponseType>
    fun getMobileVersionV2(os: String, version: String): Observable<VcMobileVersionGetResponseType>
}
