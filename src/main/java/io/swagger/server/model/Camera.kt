/*
 * Maps a camera's JSON object to and from a Kotlin value with Gson, tying each snake_case key in
 * @SerializedName to a camelCase property. Every property is nullable and defaults to null, so a
 * key missing from the input leaves its property null instead of failing. Nested objects and lists
 * are read through their own model types. Four string fields go through nested enum classes, each
 * with its own Gson TypeAdapter that converts between the lowercase wire string kept in each
 * constant's value and the constant itself, so constant names never appear in JSON.
 */
package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM, which Gson can use to create the instance before setting fields by reflection. As a
 * data class, equals, hashCode, copy and toString cover all of these properties, nested objects
 * and lists included. scheduledState is typed Any, so Gson fills it with its generic values (maps,
 * lists, strings, doubles, booleans) rather than a specific model.
 */
data class Camera (

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("kind")
    val kind: KindEnum? = null,

    @SerializedName("sn")
    val sn: String? = null,

    @SerializedName("ip")
    val ip: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("dvr_id")
    val dvrId: Long? = null,

    @SerializedName("dvr_camera_id")
    val dvrCameraId: Int? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("proto_url")
    val protoUrl: String? = null,

    @SerializedName("proto_http_url")
    val protoHttpUrl: String? = null,

    @SerializedName("proto_https_url")
    val protoHttpsUrl: String? = null,

    @SerializedName("rtmp_url")
    val rtmpUrl: String? = null,

    @SerializedName("rtsp_url")
    val rtspUrl: String? = null,

    @SerializedName("mp4_url")
    val mp4Url: String? = null,

    @SerializedName("mac")
    val mac: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("vendor")
    val vendor: String? = null,

    @SerializedName("agent_version")
    val agentVersion: String? = null,

    @SerializedName("firmware_version")
    val firmwareVersion: String? = null,

    @SerializedName("is_online")
    val isOnline: Boolean? = null,

    @SerializedName("is_alive")
    val isAlive: Boolean? = null,

    @SerializedName("screenshot")
    val screenshot: CameraScreenshots? = null,

    @SerializedName("registered_at")
    val registeredAt: Double? = null,

    @SerializedName("updated_at")
    val updatedAt: Double? = null,

    @SerializedName("streamer_token")
    val streamerToken: String? = null,

    @SerializedName("cdn_token")
    val cdnToken: String? = null,

    @SerializedName("utoken")
    val utoken: String? = null,

    @SerializedName("mode")
    val mode: ModeEnum? = null,

    @SerializedName("transmission_mode")
    val transmissionMode: TransmissionModeEnum? = null,

    @SerializedName("recording_mode")
    val recordingMode: RecordingModeEnum? = null,

    @SerializedName("microphone")
    val microphone: CameraMicrophone? = null,

    @SerializedName("utc_offset")
    val utcOffset: Int? = null,

    @SerializedName("tariff_options")
    val tariffOptions: TariffPlanOptionsStruct? = null,

    @SerializedName("tariff_remainder")
    val tariffRemainder: TariffRemainderStruct? = null,

    @SerializedName("tariff_plan_info")
    val tariffPlanInfo: TariffPlanInfoStruct? = null,

    @SerializedName("offline_since")
    val offlineSince: Double? = null,

    @SerializedName("dead_since")
    val deadSince: Double? = null,

    @SerializedName("alive_since")
    val aliveSince: Double? = null,

    @SerializedName("permissions")
    val permissions: CameraIndexPermissions? = null,

    @SerializedName("share")
    val share: CameraIndexShare? = null,

    @SerializedName("num_invites")
    val numInvites: Int? = null,

    @SerializedName("num_shares")
    val numShares: Int? = null,

    @SerializedName("location")
    val location: CameraLocation? = null,

    @SerializedName("public_token")
    val publicToken: String? = null,

    @SerializedName("short_link")
    val shortLink: String? = null,

    @SerializedName("is_published")
    val isPublished: Boolean? = null,

    @SerializedName("is_ondemand_live")
    val isOndemandLive: Boolean? = null,

    @SerializedName("camera_move_detection_enabled")
    val cameraMoveDetectionEnabled: Boolean? = null,

    @SerializedName("license_plate_detection_enabled")
    val licensePlateDetectionEnabled: Boolean? = null,

    @SerializedName("face_detection_enabled")
    val faceDetectionEnabled: Boolean? = null,

    @SerializedName("low_traffic_mode_enabled")
    val lowTrafficModeEnabled: Boolean? = null,

    @SerializedName("low_traffic_mode_fpm")
    val lowTrafficModeFpm: Int? = null,

    @SerializedName("low_traffic_mode_live")
    val lowTrafficModeLive: Boolean? = null,

    @SerializedName("public_index")
    val publicIndex: Boolean? = null,

    @SerializedName("memory_card_state")
    val memoryCardState: CameraMemoryCardState? = null,

    @SerializedName("scheduled_state")
    val scheduledState: Any? = null,

    @SerializedName("data_center")
    val dataCenter: DataCenter? = null,

    @SerializedName("caps")
    val caps: Caps? = null,

    @SerializedName("camera_group")
    val cameraGroup: CamerasJsonCameraGroup? = null,

    @SerializedName("camera_group_virtual")
    val cameraGroupVirtual: CamerasJsonCameraGroupVirtual? = null,

    @SerializedName("tags")
    val tags: List<CameraTag>? = null,

    @SerializedName("channels")
    val channels: List<CameraChannel>? = null,

    @SerializedName("platform")
    val platform: CameraPlatform? = null
) {

    /**
     * Values: violet,rose
     */
    @JsonAdapter(KindEnum.Adapter::class)
    enum class KindEnum(val value: kotlin.String) {
    
        /**
         * The adapter compares against the string in value, not the constant name, so renaming a
         * constant leaves the JSON unchanged but editing the string changes what is read and
         * written.
         */
        VIOLET("violet"),
    
        ROSE("rose");

        class Adapter : TypeAdapter<KindEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: KindEnum) {
                // Emits the wire string, for example ROSE is written as "rose".
                jsonWriter.value(enumeration.value)
            }

            // Unknown values fail with a NullPointerException
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): KindEnum {
                // nextString also accepts a JSON number token and returns its text, so a numeric
                // value is compared as a string as well.
                val value = jsonReader.nextString()
                // Matching is an exact, case-sensitive scan of values() in declaration order:
                // "violet" gives VIOLET, while "Violet" matches no constant.
                return KindEnum.values().firstOrNull { it.value == value }!!
            }
        }
    }
    /**
     * Values: always_on,always_off,schedule
     */
    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: kotlin.String) {
    
        /**
         * ModeEnum, TransmissionModeEnum and RecordingModeEnum share the same three wire strings
         * but are separate types, so Gson picks the adapter from each property's declared type:
         * "always_off" under "mode" becomes ModeEnum.ALWAYS_OFF, under "recording_mode"
         * RecordingModeEnum.ALWAYS_OFF.
         */
        ALWAYS_ON("always_on"),
    
        ALWAYS_OFF("always_off"),
    
        SCHEDULE("schedule");

        /**
         * Follows the same scheme as KindEnum.Adapter: write emits value, read scans the constants
         * for an equal value.
         */
        class Adapter : TypeAdapter<ModeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: ModeEnum) {
                jsonWriter.value(enumeration.value)
            }

            // Unknown values fail with a NullPointerException
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): ModeEnum {
                val value = jsonReader.nextString()
                // Example: "schedule" is compared with "always_on", then "always_off", and matches
                // the third constant, SCHEDULE.
                return ModeEnum.values().firstOrNull { it.value == value }!!
            }
        }
    }
    /**
     * Values: always_on,always_off,schedule
     */
    @JsonAdapter(TransmissionModeEnum.Adapter::class)
    enum class TransmissionModeEnum(val value: kotlin.String) {
    
        ALWAYS_ON("always_on"),
    
        ALWAYS_OFF("always_off"),
    
        SCHEDULE("schedule");

        /**
         * Used for the "transmission_mode" key; its behaviour mirrors ModeEnum.Adapter with its
         * own constant set.
         */
        class Adapter : TypeAdapter<TransmissionModeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: TransmissionModeEnum) {
                jsonWriter.value(enumeration.value)
            }

            // Unknown values fail with a NullPointerException
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): TransmissionModeEnum {
                val value = jsonReader.nextString()
                return TransmissionModeEnum.values().firstOrNull { it.value == value }!!
            }
        }
    }
    /**
     * Values: always_on,always_off,schedule
     */
    @JsonAdapter(RecordingModeEnum.Adapter::class)
    enum class RecordingModeEnum(val value: kotlin.String) {
    
        ALWAYS_ON("always_on"),
    
        ALWAYS_OFF("always_off"),
    
        SCHEDULE("schedule");

        /**
         * Used for the "recording_mode" key; reading and writing follow the same value-string
         * mapping as the other mode adapters.
         */
        class Adapter : TypeAdapter<RecordingModeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: RecordingModeEnum) {
                jsonWriter.value(enumeration.value)
            }

            // Unknown values fail with a NullPointerException
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): RecordingModeEnum {
                val value = jsonReader.nextString()
                // As in the other adapters, "always_on" returns ALWAYS_ON on the first comparison.
                return RecordingModeEnum.values().firstOrNull { it.value == value }!!
            }
        }
    }
}
