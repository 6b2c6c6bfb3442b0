/*
 * Reads a failed request's body as a message plus a list of field and reason pairs under "metas".
 * parse hands the body from getErrorResponseBody to Gson and returns null when no body is
 * returned.
 */
package ru.quadenex.videocomfort.data.network.response.error

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.quadenex.videocomfort.extensions.ErrorBodyKt.getErrorResponseBody

class ErrorResponseMetas(
    @SerializedName("message")
    val message: String?,
    @SerializedName("metas")
    val metaList: List<MetaEntry>?
) : Serializable {

    /**
     * The fields are private, so these getters are the only way to read them.
     */
    class MetaEntry {
        @SerializedName("field")
        private var field: String? = null
            private set
        @SerializedName("reason")
        private var reason: String? = null

        fun getField(): String? {
            return field
        }

        fun getReason(): String? {
            return reason
        }
    }

    companion object {

        fun parse(gson: Gson, e: Throwable): ErrorResponseMetas? = getErrorResponseBody(e)
                ?.let { gson.fromJson(it, ErrorResponseMetas::class.java) }
    }

}
