package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
* @param enabled mic on or off
* @param mode microphone mode
* @param stream logical stream id
* @param volume volume level
* @param noiseReduction noise reduction on or off
* @param input input index
*/
data class UserCamerasMicrophoneModeParams (
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("stream")
    val stream: Int? = null,
    @SerializedName("volume")
    val volume: Int? = null,
    @SerializedName("noise_reduction")
    val noiseReduction: Boolean? = null,
    @SerializedName("input")
    val input: Int? = null
)
