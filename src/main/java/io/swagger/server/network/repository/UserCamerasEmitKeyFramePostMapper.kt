/*
 * Turns a ResponseOk into ResponseOkType by calling toResponseOkType, packaged as an RxJava
 * Function so it can be handed to operators such as map.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserCamerasEmitKeyFramePostMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }
}
