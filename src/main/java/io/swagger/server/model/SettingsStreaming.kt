/*
 * Holds a free-form protocol string, plus android_protocol and ios_protocol values that are each
 * limited to three enum constants.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingsStreaming(
    @SerializedName("protocol")
    var protocol: String? = null,
    @SerializedName("android_protocol")
    var androidProtocol: AndroidProtocolEnum? = null,
    @SerializedName("ios_protocol")
    var iosProtocol: IosProtocolEnum? = null
) : Serializable {
    /**
     * Unlike the plain protocol string, this accepts only proto, proto_http or proto_https; Gson
     * turns any other string into null.
     */
    enum class AndroidProtocolEnum(val value: String) {
        @SerializedName("proto") PROTO("proto"),
        @SerializedName("proto_http") PROTO_HTTP("proto_http"),
        @SerializedName("proto_https") PROTO_HTTPS("proto_https");

        override fun toString() = value
    }

    /**
     * Same constants as AndroidProtocolEnum but a separate type, so values are compared or copied
     * through their value strings.
     */
    enum class IosProtocolEnum(val value: String) {
        @SerializedName("proto") PROTO("proto"),
        @SerializedName("proto_http") PROTO_HTTP("proto_http"),
        @SerializedName("proto_https") PROTO_HTTPS("proto_https");

        override fun toString() = value
    }
}
