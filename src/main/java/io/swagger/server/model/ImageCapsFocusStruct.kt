/*
 * Describes which focus modes a device supports, as a nullable list of ModesEnum values. Gson
 * turns each value to and from its JSON string through the nested Adapter, so the strings in the
 * payload must match the constant values exactly.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * 聚焦能力
 *
 * @param modes 聚焦模式集合
 */
data class ImageCapsFocusStruct (
    @SerializedName("modes")
    val modes: List<ModesEnum>? = null
) {

    /**
     * 聚焦模式集合。取值范围：
     *
     * Values: AUTO,MANUAL,SEMIAUTO
     */

    @JsonAdapter(ModesEnum.Adapter::class)
    enum class ModesEnum(val value: String) {
        AUTO("AUTO"),
        MANUAL("MANUAL"),
        SEMIAUTO("SEMIAUTO");

        class Adapter : TypeAdapter<ModesEnum>() {
            override fun write(out: JsonWriter, value: ModesEnum) {
                out.value(value.value)
            }
            override fun read(`in`: JsonReader): ModesEnum {
                val value = `in`.nextString()
                // Compares the JSON string exactly, case included, with each constant's value, so
                // an unknown string makes firstOrNull return null and the !! throw.
                return ModesEnum.values().firstOrNull{it.value == value}!!
            }
        }
    }

}
