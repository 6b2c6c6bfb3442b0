package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Which single sign-on a session is created for.
 */
enum class SsoName(val value: String) {
    @SerializedName("main") MAIN("main"),
    @SerializedName("hh_b2b") HH_B2B("hh_b2b");

    override fun toString() = value
}
