package io.swagger.server.network.models.body

import java.io.Serializable

/**
 * Params using for simple control of PTZ
 */
class UserCamerasPtzSimplePutParamsType(
    /* PTZ action, see enum list */
    var ptzAction: PtzActionEnum? = null,
    /* Step length for ptz actions */
    var step: Int? = null
): Serializable {
    /**
     * PTZ action, see enum list
     */
    enum class PtzActionEnum(val value: String) {
        /**
         * Conversion goes through these value strings, so each must stay in step with the model
         * enum's values.
         */
        LEFT("left"),
        RIGHT("right"),
        UP("up"),
        DOWN("down"),
        ZOOMIN("zoomin"),
        ZOOMOUT("zoomout"),
        REWIND("rewind");
        companion object {
            /**
             * Returns null for null input or any string not listed, including differently cased
             * text.
             */
            fun from(search: String?) : PtzActionEnum? =
                values().find { it.value == search }
        }
    }
}
