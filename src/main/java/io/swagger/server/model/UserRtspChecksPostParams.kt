/*
 * Request body with one nullable url field, read from the JSON key url.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRtspChecksPostParams (

  @SerializedName("url")
  val url: String? = null

)
