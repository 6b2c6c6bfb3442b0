/*
 * Serializable camera subgroup that overrides CameraGroupType's members with constructor values,
 * each defaulting to zero, null or an empty list.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * id, name and cameras are overridden as mutable; dvrs, users and updatedAt are read-only.
 */
class CameraSubGroupType(
    override var id: Int = 0,

    override var name: String? = null,

    override var cameras: List<CameraType> = arrayListOf(),

    override val dvrs: List<MiniDvrType> = listOf(),

    override val users: List<MiniUserType> = listOf(),

    override val updatedAt: Double = 0.0
) : CameraGroupType(), Serializable
