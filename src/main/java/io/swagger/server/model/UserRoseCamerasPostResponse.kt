/*
 * Holds a status and camera uid, read by Gson from snake_case JSON keys.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRoseCamerasPostResponse (

  @SerializedName("status")
  val status: String? = null,
  @SerializedName("camera_uid")
  val cameraUid: String? = null

)
