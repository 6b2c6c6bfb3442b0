/*
 * Serializable network model for a camera group, holding its cameras, DVRs, users and nested
 * groups, each list empty by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Every property except cameraGroups is open, so subclasses can override all fields but the nested
 * group list.
 */
open class CameraGroupType(
  open var id: Int = 0,
  open var name: String? = null,
  open val cameras: List<CameraType> = ArrayList(),
  open val dvrs: List<MiniDvrType> = emptyList(),
  open val users: List<MiniUserType> = emptyList(),
  val cameraGroups: List<CameraGroupType> = emptyList(),
  open val updatedAt: Double = 0.0
) : Serializable
