package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается в том случае, если заблокировать камеру не удалось.
 */
class LockException(override val message: String) : IllegalStateException()
