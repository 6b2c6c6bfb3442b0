/*
 * Serializable white-balance capabilities: the supported modes plus nullable ranges for red and
 * blue gain.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsWhiteBalanceStructType (

        val modes: List<ModesEnumType>?,
        val gainRed: ImageCapsRangeType?,
        val gainBlue: ImageCapsRangeType?

) : Serializable {

    /**
     * Values: AUTO, MANUAL, SEMIAUTO
     */
    enum class ModesEnumType(val value: String) {
        /**
         * Each value string equals its constant name, which the converter's valueOf lookup relies
         * on.
         */
        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO")
    }

}
