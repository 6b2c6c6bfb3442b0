/*
 * Converts a ResponseCamerasFragmentsGet into ResponseCamerasFragmentsGetType as an RxJava
 * Function, with the toResponseCamerasFragmentsGetType extension doing the field mapping.
 */
package io.swagger.server.network.repository

import io.swagger.server.model.ResponseCamerasFragmentsGet
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.toResponseCamerasFragmentsGetType

import io.reactivex.functions.Function

/**
 * It has no fields, so the single object can be reused by any stream.
 */
internal object UserCamerasDvrFragmentsGetMapper : Function<ResponseCamerasFragmentsGet, ResponseCamerasFragmentsGetType> {

    override fun apply(get: ResponseCamerasFragmentsGet): ResponseCamerasFragmentsGetType {
        return get.toResponseCamerasFragmentsGetType()
    }
}
