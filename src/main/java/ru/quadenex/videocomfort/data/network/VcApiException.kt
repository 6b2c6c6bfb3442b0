/*
 * Carries the readable reason as the message and raw HTTP details as the cause, plus the parsed
 * error bodies if any.
 */
package ru.quadenex.videocomfort.data.network

import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponse

class VcApiException(
    message: String,
    throwable: Throwable,
    val errorResponse: ErrorResponse? = null,
    val simpleErrorResponse: SimpleErrorResponse? = null,
) : Exception(message, throwable)
