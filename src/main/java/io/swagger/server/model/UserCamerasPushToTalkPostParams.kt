/*
 * Holds the audio parameters of a push-to-talk request: bit rate, channel count, codec and sample
 * rate; Gson reads these private fields reflectively.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasPushToTalkPostParams(

    @SerializedName("bit_rate")
    private val bitRate: Int?,

    @SerializedName("channels")
    private val channels: Int?,

    @SerializedName("codec")
    private val codec: String?,

    @SerializedName("sample_rate")
    private val sampleRate: Int?
)
