/*
 * Holds four nullable strings from JSON: status, minimal and latest version, and deadline.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It is Serializable, and every field is a String, which Java serialization accepts.
 */
data class VcMobileVersionGetResponse (

  @SerializedName("status")
  val status: String? = null,
  @SerializedName("minimal_version")
  val minimalVersion: String? = null,
  @SerializedName("latest_version")
  val latestVersion: String? = null,
  @SerializedName("deadline")
  val deadline: String? = null

) : Serializable
