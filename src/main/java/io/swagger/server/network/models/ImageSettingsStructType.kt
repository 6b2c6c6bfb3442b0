/*
 * Serializable image settings with an optional flip style that defaults to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageSettingsStructType (

        val flipStyle: FlipStyleEnumType? = null

) : Serializable {

    /**
     * Values: NONE, LEFTRIGHT, UPDOWN, CENTER
     */
    enum class FlipStyleEnumType(val value: String) {
        NONE("NONE"),
        LEFTRIGHT("LEFTRIGHT"),
        UPDOWN("UPDOWN"),
        CENTER("CENTER");

        companion object {
            /**
             * Matches on the value string; null or an unmatched string yields null instead of
             * throwing.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }

}
