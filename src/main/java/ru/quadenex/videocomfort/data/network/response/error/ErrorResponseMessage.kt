/*
 * Pulls a single "message" string out of a failed request's body. getMessage parses the body from
 * getErrorResponseBody with Gson, and returns null when that call returns null or the JSON has no
 * message.
 */
package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.quadenex.videocomfort.extensions.ErrorBodyKt.getErrorResponseBody

class ErrorResponseMessage(
    @SerializedName("message")
    val message: String?
) : Serializable {

    companion object {

        @JvmStatic
        fun getMessage(gson: Gson, e: Throwable): String? =
            getErrorResponseBody(e)?.let {
                gson.fromJson(it, ErrorResponseMessage::class.java).message
            }
    }
}
