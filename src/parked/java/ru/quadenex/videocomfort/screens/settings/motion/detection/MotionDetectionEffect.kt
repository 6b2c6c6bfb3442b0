package ru.quadenex.videocomfort.screens.settings.motion.detection

import com.bumptech.glide.request.e
import unnamed.GlideUrlModel

sealed class MotionDetectionEffect {

    /**
     * Posted when the loaded sensor settings are empty.
     */
    object Idle : MotionDetectionEffect()

    data class ErrorMessage(val message: String?): MotionDetectionEffect()

    data class LoadScreenshot(
        val glideUrl: GlideUrlModel,
        val requestOptions: e
    ): MotionDetectionEffect()
}
