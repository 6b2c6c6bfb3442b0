package ru.quadenex.videocomfort.data.exception.local.video

/**
 * The user's role may not watch live video.
 */
class NoLiveException : Exception()
