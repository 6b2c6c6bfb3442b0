package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается в том случае, если пользователь пытается использовать PTZ на камере,
 * которая его не поддерживает.
 */
class CameraNoPtzException(override val message: String? = null) : IllegalStateException()
