/*
 * Network-side motion trigger settings, all optional: mode, general preset name, region list and
 * schedule. A mode enum maps wire strings to constants.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.ScheduleStructType
import java.io.Serializable

data class UserCamerasMotionTriggersParamsType (
    var mode : UserCamerasMotionTriggersParamsType.ModeEnum? = null,
    var generalPresetName : String? = null,
    var regions : List<MotionRegionType>? = null,
    var schedule : ScheduleStructType? = null
) : Serializable {
    /**
     * Режим работы триггеров
     * Values: always_on,always_off,schedule
     * */
    enum class ModeEnum (val value: String) {

        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            fun from(search : String?): UserCamerasMotionTriggersParamsType.ModeEnum? {
                // A linear scan that returns null for null or unmatched input.
                for (me in values()) if (me.value == search) return me
                return null
            }
        }
    }
}
