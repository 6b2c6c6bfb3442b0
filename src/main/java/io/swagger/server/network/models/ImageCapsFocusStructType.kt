/*
 * Serializable nullable list of focus modes; each constant's value string equals its own name.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsFocusStructType(

    val modes: List<ModesEnumType>?
):Serializable{
    enum class ModesEnumType(val value: String) {

        AUTO("AUTO"),

        MANUAL("MANUAL"),

        SEMIAUTO("SEMIAUTO");

    }
}
