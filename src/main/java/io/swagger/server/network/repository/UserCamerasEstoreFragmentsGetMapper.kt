/*
 * Converts a ResponseCamerasFragmentsGet into ResponseCamerasFragmentsGetType as an RxJava
 * Function by delegating to the toResponseCamerasFragmentsGetType extension.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseCamerasFragmentsGet
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.toResponseCamerasFragmentsGetType

import io.reactivex.functions.Function

/**
 * One shared, field-free instance serves every stream that maps this response.
 */
internal object UserCamerasEstoreFragmentsGetMapper : Function<ResponseCamerasFragmentsGet, ResponseCamerasFragmentsGetType> {

    override fun apply(get: ResponseCamerasFragmentsGet): ResponseCamerasFragmentsGetType {
        return get.toResponseCamerasFragmentsGetType()
    }
}
