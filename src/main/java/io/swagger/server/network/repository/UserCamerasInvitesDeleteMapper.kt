/*
 * Maps a ResponseOk to ResponseOkType through toResponseOkType, wrapped as an RxJava Function that
 * keeps no state between calls.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserCamerasInvitesDeleteMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }
}
