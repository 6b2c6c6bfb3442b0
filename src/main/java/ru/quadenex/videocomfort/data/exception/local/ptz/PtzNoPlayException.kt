package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается, если PTZ пытаются использовать, когда видео не воспроизводится.
 */
class PtzNoPlayException : IllegalStateException()
