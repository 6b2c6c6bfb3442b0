package ru.quadenex.videocomfort.data.exception.local.ptz

/**
 * Исключение выбрасывается в том случае, если сервер не сообщил, кем заблокирована камера.
 */
class LockedByIsNullException : IllegalStateException()
