/*
 * Data class carrying a nullable email, first name and last name, each bound by Gson to its
 * snake_case JSON key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraShareUser(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null
) : Serializable
