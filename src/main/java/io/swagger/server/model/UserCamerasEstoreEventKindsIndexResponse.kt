/*
 * Serializable Gson reply with a status string and lists of estore sources and event kinds; absent
 * keys leave fields null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCamerasEstoreEventKindsIndexResponse (

    @SerializedName("status") val status: String? = null,

    @SerializedName("sources") val sources: List<EstoreSource>? = null,

    @SerializedName("kinds") val kinds: List<EstoreKind>? = null
) : Serializable
