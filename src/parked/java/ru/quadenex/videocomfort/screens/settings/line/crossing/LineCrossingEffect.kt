package ru.quadenex.videocomfort.screens.settings.line.crossing

import com.bumptech.glide.request.RequestOptions

import unnamed.GlideUrlModel

/**
 * One-off events for the view, sent through postAction instead of kept as state.
 */
sealed class LineCrossingEffect {
    data class LoadScreenshot(val glideUrl: GlideUrlModel,
                              val requestOptions: RequestOptions) : LineCrossingEffect()

    object NavigateBack : LineCrossingEffect()

    object ShowUnavailable : LineCrossingEffect()
}
