package ru.quadenex.videocomfort.data.exception.local.video

/**
 * The account has no camera to open.
 */
class NoCameraException : Exception()
