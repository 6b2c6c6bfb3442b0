package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается в том случае, если у пользователя нет прав на использование PTZ.
 */
class PtzPermissionException(override val message: String? = null) : IllegalStateException()
