/*
 * Holds a feedback submission sent as JSON, with client environment details, contact name and
 * phone, topic and body text, related camera ids and attached files. The source field is limited
 * to SourceEnum, whose nested Gson adapter writes and reads values as their lowercase strings
 * through from().
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

data class UserFeedbacksPostV2Params (

    @SerializedName("source")
    val source: SourceEnum?,

    @SerializedName("platform")
    val platform: String?,

    @SerializedName("os")
    val os: String?,

    @SerializedName("has_flash")
    val hasFlash: Boolean?,

    @SerializedName("flash_version")
    val flashVersion: String?,

    @SerializedName("resolution")
    val resolution: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("topic_text")
    val topicText: String?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("camera_uids")
    val cameraUids: List<String>?,

    @SerializedName("files")
    val files: List<UserFeedbacksPostV2ParamsFiles>?

) {

    /**
    * 
    * Values: mobile,web
    */
    @JsonAdapter(SourceEnum.Adapter::class)
    enum class SourceEnum(val value: String) {

        MOBILE("mobile"),

        WEB("web");

        class Adapter : TypeAdapter<SourceEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: SourceEnum) {
                // Writes the wire string, so WEB becomes "web".
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): SourceEnum {
                val source = jsonReader.nextString()
                // from() returns null for any unmatched string, so !! throws on input such as
                // "tablet" or "Web".
                return SourceEnum.from(source)!!
            }
        }

        companion object {
            /**
             * Exact, case-sensitive match over values(): from("mobile") gives MOBILE, while null
             * gives null.
             */
            fun from(source: String?): SourceEnum? {
                for (enumeration in values()) {
                    if (enumeration.value == source) {
                        return enumeration
                    }
                }
                return null
            }
        }
    }

}
