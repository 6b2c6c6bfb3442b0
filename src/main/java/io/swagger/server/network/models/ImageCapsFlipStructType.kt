/*
 * Serializable holder for a nullable list of flip styles; each enum constant's value string equals
 * its name, which the valueOf-based mapping relies on.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsFlipStructType(

    val styles: List<StylesTypeEnum>?
): Serializable{
    enum class StylesTypeEnum(val value: String) {

        NONE("NONE"),

        CENTER("CENTER"),

        LEFTRIGHT("LEFTRIGHT"),

        ROTATE_LEFTRIGHT("ROTATE_LEFTRIGHT"),

        ROTATE("ROTATE"),

        ROTATE_CENTER("ROTATE_CENTER"),

        UPDOWN("UPDOWN"),

        ROTATE_UPDOWN("ROTATE_UPDOWN");
    }
}
