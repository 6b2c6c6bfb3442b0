/*
 * Turns the body of a failed request into per-field messages. getInstance parses the body that
 * getErrorResponseBody returns with Gson, and builds an instance with no status and an empty map
 * when that call returns null. getMessage then yields the first message listed for a field.
 */
package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.quadenex.videocomfort.extensions.ErrorBodyKt.getErrorResponseBody
import ru.quadenex.videocomfort.utility.NullableUnboxKt.unboxBoolean

data class ErrorResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("messages")
    val messages: Map<String, List<String>>?
) : Serializable {

    /**
     * {@code null} return value means that there is no message for the field
     */
    fun getMessage(fieldName: String): String? {
        if (unboxBoolean(messages?.containsKey(fieldName))) {
            return messages!![fieldName].let {
                // A key mapped to null or to an empty list gives null, the same as a missing key.
                if (it?.isNotEmpty() == true) {
                    it[0]
                } else {
                    null
                }
            }
        }
        return null
    }

    fun isEmpty() = messages.isNullOrEmpty()

    companion object {

        @JvmStatic
        fun getInstance(gson: Gson, e: Throwable): ErrorResponse =
            getErrorResponseBody(e)?.let {
                gson.fromJson(it, ErrorResponse::class.java)
            } ?: ErrorResponse(null, emptyMap())
    }
}
