package ru.quadenex.videocomfort.exceptions

/** The camera asked for is not among the session's cameras. */
class CameraNotFoundError : Exception()
