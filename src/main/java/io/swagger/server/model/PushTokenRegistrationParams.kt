/*
 * Request body for registering a push token, read and written by Gson. Environment and platform
 * are enums that nested adapters map to lowercase strings. The other fields are plain nullable
 * strings, and every field defaults to null. Each enum's adapter reads through that enum's from
 * lookup, so one exact-match rule governs parsing.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class PushTokenRegistrationParams (
    @SerializedName("environment")
    val environment: EnvironmentEnum? = null,

    @SerializedName("appid")
    val appid: String? = null,

    @SerializedName("platform")
    val platform: PlatformEnum? = null,

    @SerializedName("device_id")
    val deviceId: String? = null,

    @SerializedName("token")
    val token: String? = null
) {

    @JsonAdapter(EnvironmentEnum.Adapter::class)
    enum class EnvironmentEnum(val value: String){
        PRODUCTION("production"),
        STAGING("staging"),
        DEVELOPMENT("development");

        companion object {
            /**
             * Returns null for a null source or any spelling not listed exactly, for example
             * "Production" gives null.
             */
            fun from(source: String?) = values().firstOrNull { it.value == source }
        }

        class Adapter : TypeAdapter<EnvironmentEnum>() {
            override fun read(reader: JsonReader) : EnvironmentEnum {
                val value = reader.nextString()
                // A null lookup becomes KotlinNullPointerException, which aborts deserialization
                // of the whole request.
                return EnvironmentEnum.from(value)
                        ?: throw KotlinNullPointerException()
            }

            override fun write(writer: JsonWriter, enumeration: EnvironmentEnum) {
                writer.value(enumeration.value)
            }
        }
    }

    @JsonAdapter(PlatformEnum.Adapter::class)
    enum class PlatformEnum(val value: String){
        ANDROID("android"),
        IOS("ios");

        companion object {
            /**
             * Uses the same case-sensitive lookup: only "ios" matches, while "iOS" or "IOS" yields
             * null.
             */
            fun from(source: String?) = values().firstOrNull { it.value == source }
        }

        class Adapter : TypeAdapter<PlatformEnum>() {
            override fun read(reader: JsonReader) : PlatformEnum {
                val value = reader.nextString()
                return PlatformEnum.from(value)
                        ?: throw KotlinNullPointerException()
            }

            override fun write(writer: JsonWriter, enumeration: PlatformEnum) {
                // Writes the lowercase value, so a parsed value round-trips to the same string.
                writer.value(enumeration.value)
            }
        }
    }

}
