/*
 * Carries a mode and a stream number for a camera mode update. The nested enum turns each constant
 * into its lowercase JSON string and back. The Gson adapter attached to the enum handles both
 * directions: it writes each constant's value, and reads by matching a string against those
 * values.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

data class UserCamerasModePutParams(

    @SerializedName("mode")
    val mode: ModeEnum?,

    @SerializedName("stream")
    val stream: Int?
) {

    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            fun from(value: String?): ModeEnum? {
                return ModeEnum.values().find{ it.value == value }
            }
        }

        class Adapter : TypeAdapter<ModeEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): ModeEnum {
                val value = jsonReader.nextString()
                // An unmatched string, such as "on", makes find return null, so the !! throws
                // NullPointerException.
                return ModeEnum.values().find { it.value == value }!!
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: ModeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
