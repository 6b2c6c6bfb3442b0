/*
 * Carries one optional focus mode under the JSON key "mode"; Gson converts it through the enum's
 * own adapter, which reads and writes each mode's exact string value.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class FocusSettingsStruct (
    @SerializedName("mode")

    val mode: FocusSettingsStruct.ModeEnum? = null
    ) {

    /**
     * Values: AUTO,MANUAL,SEMIAUTO
     */
    
    @Suppress("EnumEntryName")
    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: kotlin.String){
        AUTO("AUTO"), MANUAL("MANUAL"), SEMIAUTO("SEMIAUTO");
        class Adapter : TypeAdapter<ModeEnum>() {
            override fun read(jsonReader: JsonReader): ModeEnum {
                val value = jsonReader.nextString()
                // Matching is exact and case-sensitive, so text such as "auto" or "OFF" finds no
                // entry and the !! throws NullPointerException.
                return ModeEnum.values().firstOrNull { it.value == value }!!
            }
            override fun write(jsonWriter: JsonWriter, enumeration: ModeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
