/*
 * Returns a status, a LockedBy record and locked_at; @JsonAdapter routes locked_at through the
 * nested DateTimeAdapter, so Gson reads and writes that one property as a Joda DateTime while the
 * others use default mapping.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable
import org.joda.time.DateTime

data class UserCamerasPtzLockStatusGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("locked_by")
    var lockedBy: UserCamerasPtzLockStatusGetResponseLockedBy? = null,
    @SerializedName("locked_at")
    @JsonAdapter(DateTimeAdapter::class)
    var lockedAt: DateTime? = null
) : Serializable {

    /**
     * locked_at is an ISO-8601 text, e.g. "2020-05-01T10:00:00Z".
     */
    class DateTimeAdapter : TypeAdapter<DateTime>() {
        /**
         * Writes DateTime.toString(), Joda's ISO-8601 form with milliseconds and the value's own
         * offset.
         */
        override fun write(writer: JsonWriter, value: DateTime) {
            writer.value(value.toString())
        }

        /**
         * Expects a string token; DateTime.parse keeps the offset written in the text and throws
         * IllegalArgumentException on malformed input.
         */
        override fun read(reader: JsonReader): DateTime = DateTime.parse(reader.nextString())
    }
}
