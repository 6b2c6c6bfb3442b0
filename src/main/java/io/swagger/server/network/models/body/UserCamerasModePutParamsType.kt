/*
 * Network-side camera mode request body with an optional mode and stream number, plus a mode enum
 * that turns wire strings back into constants.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class UserCamerasModePutParamsType (

    var mode: UserCamerasModePutParamsType.ModeEnum? = null,
    var stream : Int? = null

) : Serializable  {
    /**
     * Режим работы
     * Values: always_on,always_off,schedule
     * */
    enum class ModeEnum (val value: String) {

        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            fun from(search : String?): UserCamerasModePutParamsType.ModeEnum? {
                // This is an exact, case-sensitive match on value, so an unknown or null string
                // returns null.
                for (me in values()) if (me.value == search) return me
                return null
            }
        }
    }

}
