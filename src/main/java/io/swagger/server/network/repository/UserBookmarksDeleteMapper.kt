/*
 * Maps a ResponseOk to ResponseOkType through the toResponseOkType extension, packaged as an
 * RxJava Function with no state of its own.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

internal object UserBookmarksDeleteMapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType = ok.toResponseOkType()

}
