/*
 * One-off events posted to the screen: load a camera screenshot with the given Glide options,
 * navigate back, or report the feature unavailable.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.model.GlideUrl

sealed class LineCrossingEffect {
    data class LoadScreenshot(val glideUrl: GlideUrl,
                              val requestOptions: RequestOptions) : LineCrossingEffect()

    object NavigateBack : LineCrossingEffect()

    object ShowUnavailable : LineCrossingEffect()
}
