/*
 * Network-side holder for three on/off switches (pushes, microphone, transmission), each null when
 * unset. Each nested enum carries its wire string in value. Its from lookup scans the entries in
 * order and returns null for null or unrecognised input instead of throwing.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class RuleSwitcherType(
    var pushes: PushesEnum? = null,

    var microphone: MicrophoneEnum? = null,

    var transmission: TransmissionEnum? = null

) : Serializable {

    enum class PushesEnum(val value: kotlin.String){

        ON("on"),

        OFF("off");

        companion object {
            /**
             * Matching is exact and case-sensitive, so from("ON") returns null while from("on")
             * gives ON.
             */
            fun from(search: String?): PushesEnum? {
                values().forEach {
                    if (it.value == search)
                        return it
                }
                return null
            }
        }
    }
    enum class MicrophoneEnum(val value: kotlin.String){

        ON("on"),

        OFF("off");

        companion object {
            fun from(search: String?): MicrophoneEnum? {
                values().forEach {
                    if (it.value == search)
                        return it
                }
                return null
            }
        }
    }
    enum class TransmissionEnum(val value: kotlin.String){

        ON("on"),

        OFF("off");

        companion object {
            fun from(search: String?): TransmissionEnum? {
                values().forEach {
                    if (it.value == search)
                        return it
                }
                return null
            }
        }
    }

}
