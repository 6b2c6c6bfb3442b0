package ru.quadenex.videocomfort.network.server.user

/**
 * The signed-in user's e-mail is not confirmed yet, so the session's data is not loaded.
 */
class EmailIsNotConfirmedException : Exception()
