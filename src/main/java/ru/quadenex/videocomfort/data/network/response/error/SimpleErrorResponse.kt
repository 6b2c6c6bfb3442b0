/*
 * Holds one error as a required code and title plus an optional description.
 */
package ru.quadenex.videocomfort.data.network.response.error

import java.io.Serializable

data class SimpleErrorResponse(val code: String,
                               val description: String?,
                               val title: String) : Serializable
