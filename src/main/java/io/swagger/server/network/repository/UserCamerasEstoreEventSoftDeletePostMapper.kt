/*
 * Maps a ResponseOk to ResponseOkType by delegating to toResponseOkType, exposed as a stateless
 * RxJava Function object shared by all callers.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserCamerasEstoreEventSoftDeletePostMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }
}
