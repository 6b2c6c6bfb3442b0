package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается в том случае, если не заполнено имя позиции камеры.
 */
class EmptyCameraPositionNameException(override val message: String? = null) : IllegalStateException()
