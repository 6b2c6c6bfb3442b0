/*
 * Wraps the toResponseOkType extension as an RxJava Function, so a ResponseOk can be converted to
 * ResponseOkType inside a stream.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object PutWatermarkSchemaPresetMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }
}
