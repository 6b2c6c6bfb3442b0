/*
 * Adapts a ResponseOk into a ResponseOkType as an RxJava Function by delegating to the
 * toResponseOkType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseOk
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType

import io.reactivex.functions.Function

/**
 * This singleton holds no state, so one instance can be shared by every stream.
 */
internal object PutUserCamerasSoundTriggerSettingsV2Mapper : Function<ResponseOk, ResponseOkType> {

    override fun apply(ok: ResponseOk): ResponseOkType = ok.toResponseOkType()

}
