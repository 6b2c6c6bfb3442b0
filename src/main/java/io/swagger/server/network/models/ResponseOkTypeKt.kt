/*
 * Copies the ResponseOk status into a new ResponseOkType, keeping null as null.
 */
@file:JvmName("ResponseOkTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ResponseOk

fun ResponseOk.toResponseOkType() = ResponseOkType(
    status = this.status,
)
