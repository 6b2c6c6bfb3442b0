/*
 * Exposes the toResponseOkType extension as an RxJava Function, turning a ResponseOk into a
 * ResponseOkType without adding any logic.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserBookmarksUpdateMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType {
        return ok.toResponseOkType()
    }

}
