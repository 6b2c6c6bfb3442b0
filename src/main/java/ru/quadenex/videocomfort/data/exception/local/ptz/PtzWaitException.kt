package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается, если PTZ пытаются использовать, пока видео ещё загружается.
 */
class PtzWaitException : IllegalStateException()
