package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается, если PTZ пытаются использовать не в живом просмотре.
 */
class PtzNoLiveException : IllegalStateException()
