/*
 * One-way copy of ServiceHealth's status and message into ServiceHealthType.
 */
@file:JvmName("ServiceHealthTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ServiceHealth

fun ServiceHealth.toServiceHealthType() = ServiceHealthType(
        this.status,
        this.message
)
