/*
 * One-off events for the motion-detection screen: nothing to do, an error text that may be null,
 * or a screenshot to load with Glide options.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.model.GlideUrl

sealed class MotionDetectionEffect {

    object Idle : MotionDetectionEffect()

    data class ErrorMessage(val message: String?): MotionDetectionEffect()

    data class LoadScreenshot(
        val glideUrl: GlideUrl,
        val requestOptions: RequestOptions
    ): MotionDetectionEffect()
}
