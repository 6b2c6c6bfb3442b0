/*
 * Holds a line crossing trigger's mode, direction, two line end points, preset name and schedule,
 * all optional and null by default. The nested enums turn wire strings into constants through
 * their from lookups.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.ScheduleStructType
import java.io.Serializable

data class UserCamerasLineCrossingTriggersPutType (
    var mode: ModeEnum? = null,
    var direction: DirectionEnum? = null,
    var lineBegin: CoordinatesType? = null,
    var lineEnd: CoordinatesType? = null,
    var presetName: String? = null,
    var schedule: ScheduleStructType? = null
) : Serializable {

    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Linear, case-sensitive scan: from("schedule") gives SCHEDULE, while
             * from("SCHEDULE"), unknown text or null all give null.
             */
            fun from(search: String?): ModeEnum? {
                for(me in values()) {
                    if (me.value == search) {
                        return me
                    }
                }
                return null
            }
        }
    }

    enum class DirectionEnum(val value: String) {
        LEFT_TO_RIGHT("LEFT_TO_RIGHT"),
        RIGHT_TO_LEFT("RIGHT_TO_LEFT"),
        ANY("ANY");

        companion object {
            /**
             * Values here are upper case, so from("any") returns null.
             */
            fun from(search: String?): DirectionEnum? {
                for(de in values()) {
                    if (de.value == search) {
                        return de
                    }
                }
                return null
            }
        }
    }
}
