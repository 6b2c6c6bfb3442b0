/*
 * Holds min and max as BigDecimal, so decimal values from JSON keep their exact digits.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PtzCapsRange(
    @SerializedName("min")
    var min: java.math.BigDecimal? = null,
    @SerializedName("max")
    var max: java.math.BigDecimal? = null
) : Serializable
