/*
 * Wraps one SimpleErrorResponse in a field named error.
 */
package ru.quadenex.videocomfort.data.network.response.error

data class SimpleErrorResponseWrapper(val error: SimpleErrorResponse)
