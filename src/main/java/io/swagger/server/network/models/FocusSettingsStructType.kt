/*
 * Serializable holder for a camera focus mode; each enum constant keeps its wire string so
 * conversions can match modes by text.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * The focus settings
 */

data class FocusSettingsStructType (

    var mode: ModeEnum? = null

) : Serializable {

    /**
    * Values: AUTO,MANUAL,SEMIAUTO
    */
    enum class ModeEnum(val value: String) {

        AUTO("AUTO"),

        MANUAL("MANUAL"),

        SEMIAUTO("SEMIAUTO");

        companion object {

            /**
             * Exact, case-sensitive match on the string value; null or unknown text returns null.
             */
            fun from(search: String?): ModeEnum? {
                values().forEach {
                    if (it.value == search) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
