package ru.quadenex.dmh.data.exceptions

/** The server or the cache gave an empty list. */
class EmptyException : Exception()
