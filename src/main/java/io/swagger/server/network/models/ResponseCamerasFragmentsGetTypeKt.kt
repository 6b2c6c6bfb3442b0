/*
 * Maps each fragment to CameraFragmentType; a null fragments list yields an empty list, so the
 * result never holds null.
 */
@file:JvmName("ResponseCamerasFragmentsGetTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ResponseCamerasFragmentsGet

fun ResponseCamerasFragmentsGet.toResponseCamerasFragmentsGetType() = ResponseCamerasFragmentsGetType(
    status = this.status,
    fragments = this.fragments?.map { it.toCameraFragmentType() } ?: listOf(),
)
