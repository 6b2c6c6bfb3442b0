package io.swagger.server.network.models

import io.swagger.server.model.MiniCamera
import io.swagger.server.model.MiniCameraGroup
import io.swagger.server.model.MiniDvr
import io.swagger.server.model.MiniUser
import io.swagger.server.model.MiniUserSubgroup
import io.swagger.server.model.Oauth
import java.io.Serializable

/**
 * Short references (camera, group, DVR, user, subgroup) and the profile's OAuth links; nothing
 * reads their fields yet, so they carry none.
 */
class MiniCameraType : Serializable

class MiniCameraGroupType : Serializable

class MiniDvrType : Serializable

class MiniUserType : Serializable

class MiniUserSubgroupType : Serializable

class OauthType : Serializable

fun MiniCamera.toMiniCameraType() = MiniCameraType()

fun MiniCameraGroup.toMiniCameraGroupType() = MiniCameraGroupType()

fun MiniDvr.toMiniDvrType() = MiniDvrType()

fun MiniUser.toMiniUserType() = MiniUserType()

fun MiniUserSubgroup.toMiniUserSubgroupType() = MiniUserSubgroupType()

fun Oauth.toOauthType() = OauthType()
