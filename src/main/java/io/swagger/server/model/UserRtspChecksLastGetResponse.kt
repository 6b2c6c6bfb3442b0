/*
 * Pairs a status string with a nested RtspCheck; both are null when absent from the JSON.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRtspChecksLastGetResponse (

  @SerializedName("status")
  val status: String? = null,
  @SerializedName("check")
  val check: RtspCheck? = null

)
