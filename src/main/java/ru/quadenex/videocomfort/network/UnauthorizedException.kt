package ru.quadenex.videocomfort.network

/**
 * The server answered 401: the session is no longer valid and the user has to sign in again.
 */
class UnauthorizedException : Exception()
