package io.swagger.server.network.models.body

/**
 * Params using for trigger zone rule
 */
data class UserCamerasZoneRulesTriggerPostParamsType (
    /* Trigger event. */
    var event: EventEnum? = null
) {
    /**
     * Trigger event
     */
    enum class EventEnum(val value: String) {
        ENTER("enter"),
        LEAVE("leave");
        companion object {
            /**
             * Exact, case-sensitive match; null or other text such as "Enter" gives null.
             */
            fun from(search: String?) : EventEnum? =
                values().find { it.value == search }
        }
    }
}
