/*
 * Models a white-balance capability for Gson: a list of supported modes plus red and blue gain
 * ranges, each nullable and null when absent. The nested adapter maps modes to and from their
 * exact uppercase strings.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class ImageCapsWhiteBalanceStruct (
    @SerializedName("modes")
    val modes: List<ModesEnum>? = null,

    @SerializedName("gain_red")
    val gainRed: ImageCapsRange? = null,

    @SerializedName("gain_blue")
    val gainBlue: ImageCapsRange? = null
) {

    @JsonAdapter(ModesEnum.Adapter::class)
    enum class ModesEnum(val value: String) {
        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO");

        class Adapter : TypeAdapter<ModesEnum>() {
            override fun read(jsonReader: JsonReader) : ModesEnum {
                val value = jsonReader.nextString()
                // Matching is exact and case-sensitive, so "auto" or an unknown mode fails the
                // whole parse with KotlinNullPointerException.
                return ModesEnum.values().firstOrNull { it.value == value }
                        ?: throw KotlinNullPointerException()
            }

            override fun write(jsonWriter: JsonWriter, enumeration: ModesEnum){
                jsonWriter.value(enumeration.value)
            }
        }
    }

}
