/*
 * Converts a ResponseOk into ResponseOkType via toResponseOkType, wrapped as a stateless RxJava
 * Function object that can be shared across streams.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserCamerasBakedFilesCreateMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }
}
