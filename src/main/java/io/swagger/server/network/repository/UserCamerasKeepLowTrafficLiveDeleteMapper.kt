/*
 * Converts a ResponseOk into ResponseOkType by calling toResponseOkType, exposed as a stateless
 * RxJava Function object usable in operators such as map.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserCamerasKeepLowTrafficLiveDeleteMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }
}
