/*
 * Two Gson models share this file, a device trunk account and a user notification; both are
 * Serializable, and every property is nullable with a null default, so a key absent from the JSON
 * stays null.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceTrunkAccount(
    @SerializedName("abc_number") val abcNumber: String? = null,
    @SerializedName("host") val host: String? = null,
    @SerializedName("login") val login: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("port") val port: Int? = null,
    @SerializedName("type") val type: String? = null
) : Serializable

data class UserNotification(
    @SerializedName("body") val body: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
