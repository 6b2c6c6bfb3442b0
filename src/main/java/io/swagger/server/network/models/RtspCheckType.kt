/*
 * Network-side record of one RTSP check; every field is nullable, including the untyped result.
 */
package io.swagger.server.network.models

data class RtspCheckType(
        val id: Int?,
        val url: String?,
        val status:  String?,
        val comment: String?,
        val result: kotlin.Any?,
        val createAt: String?,
)
