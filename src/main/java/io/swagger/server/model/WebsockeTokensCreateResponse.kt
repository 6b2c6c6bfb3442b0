/*
 * Holds one nullable token from the JSON key token. Unlike the other models it has no default, so
 * Kotlin callers must pass it.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class WebsockeTokensCreateResponse (

  @SerializedName("token")
  val token: String?

)
