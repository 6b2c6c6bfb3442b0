/*
 * Describes motion trigger settings: a mode, a general preset name, motion regions and a schedule.
 * The class is serializable both through java.io and through Gson. The nested enum's adapter maps
 * each constant to its lowercase string, and reads through from, so the lookup is written only
 * once.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.io.Serializable

/**
* @param mode always on/off or schedule
* @param generalPresetName name of the general preset
* @param regions motion regions
* @param schedule motion trigger schedule
*/
data class UserCamerasMotionTriggersParams (

    @SerializedName("mode")
    val mode: ModeEnum? = null,
    @SerializedName("general_preset_name")
    val generalPresetName: String? = null,
    @SerializedName("regions")
    val regions: List<MotionRegion>? = null,
    @SerializedName("schedule")
    val schedule: ScheduleStruct? = null
): Serializable {

    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");
        companion object {
            /**
             * JvmStatic lets Java callers write ModeEnum.from(...) directly instead of going
             * through Companion.
             */
            @JvmStatic
            fun from(source: String?): ModeEnum? = values().find { it.value == source }
        }

        class Adapter : TypeAdapter<ModeEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): ModeEnum {
                // A value other than the three known strings makes from return null, so the !!
                // throws NullPointerException.
                return ModeEnum.from(jsonReader.nextString())!!
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, modeEnum: ModeEnum) {
                jsonWriter.value(modeEnum.value)
            }
        }
    }
}
