/*
 * Describes streaming settings as a free protocol string plus optional Android and iOS protocols,
 * each limited to three wire values. Each nested enum turns a wire string back into a constant
 * through from, which toSettingsStreamingType uses.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsStreamingType (
	val protocol: String? = null,
	val androidProtocol: AndroidProtocolEnum? = null,
	val iosProtocol: IosProtocolEnum? = null

) : Serializable {

    enum class AndroidProtocolEnum constructor(val value: String) {

        PROTO("proto"),
        PROTO_HTTP("proto_http"),
        PROTO_HTTPS("proto_https");

        companion object {
            /**
             * Scans the constants in order and compares exactly, so "proto_https" returns
             * PROTO_HTTPS, while "PROTO", an unknown string or null returns null.
             */
            fun from(search: String?)  : AndroidProtocolEnum? {
                AndroidProtocolEnum.values().forEach {
                                     if (it.value == search) {
                                         return it
                                     }
                                 }
                return null
             }
        }
    }
enum class IosProtocolEnum constructor(val value: String) {

        PROTO("proto"),
        PROTO_HTTP("proto_http"),
        PROTO_HTTPS("proto_https");

        companion object {
            /**
             * Same exact-match lookup as AndroidProtocolEnum.from.
             */
            fun from(search: String?)  : IosProtocolEnum? {
                IosProtocolEnum.values().forEach {
                                     if (it.value == search) {
                                         return it
                                     }
                                 }
                return null
             }
        }
    }

}
