/*
 * Carries first and last name strings and an Int utc_offset; all nullable, and no unit or range
 * for the offset is fixed here.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserProfileUpdateParams(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("utc_offset")
    var utcOffset: Int? = null
) : Serializable
