/*
 * Request body whose only field, an optional description, Gson serializes despite being private.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

data class UpdateCompanyDeviceKey(
    @SerializedName(value = "description") private val description: String? = null
)
