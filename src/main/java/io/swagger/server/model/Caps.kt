/*
 * Lists capability values: mostly nullable Boolean flags, three integer counts for streams and
 * alarm inputs and outputs, and nested EncodingCaps, PtzCaps and ImageCaps objects. Gson binds
 * each property to the key in its annotation and leaves it null when that key is absent. Null
 * therefore means unreported and is not the same as false. A test such as caps.ptz == true treats
 * null and false alike, while caps.ptz!! throws on an unreported flag.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the annotation string decides the JSON key, not the property name. For example,
 * regionRegionExititingDetection reads the key region_region_exititing_detection. Renaming the
 * property is harmless, but editing that string stops it matching payloads. As a data class,
 * equals and hashCode cover every constructor property, nested objects included. The properties
 * are mutable vars, so changing one while the instance sits in a HashSet or is a HashMap key
 * changes its hash and can hide it from lookups.
 */
data class Caps(
    @SerializedName("wifi")
    var wifi: Boolean? = null,
    @SerializedName("audio_input")
    var audioInput: Boolean? = null,
    @SerializedName("audio_output")
    var audioOutput: Boolean? = null,
    @SerializedName("pir")
    var pir: Boolean? = null,
    @SerializedName("defocus_detection")
    var defocusDetection: Boolean? = null,
    @SerializedName("roi")
    var roi: Boolean? = null,
    @SerializedName("face_detection")
    var faceDetection: Boolean? = null,
    @SerializedName("motion_detection")
    var motionDetection: Boolean? = null,
    @SerializedName("tampering_detection")
    var tamperingDetection: Boolean? = null,
    @SerializedName("line_crossing_detection")
    var lineCrossingDetection: Boolean? = null,
    @SerializedName("sound_detection")
    var soundDetection: Boolean? = null,
    @SerializedName("intrusion_detection")
    var intrusionDetection: Boolean? = null,
    @SerializedName("intellitrace")
    var intellitrace: Boolean? = null,
    @SerializedName("region_entrance_detection")
    var regionEntranceDetection: Boolean? = null,
    @SerializedName("region_region_exititing_detection")
    var regionRegionExititingDetection: Boolean? = null,
    @SerializedName("group_detection")
    var groupDetection: Boolean? = null,
    @SerializedName("rapid_move")
    var rapidMove: Boolean? = null,
    @SerializedName("scene_change_detection")
    var sceneChangeDetection: Boolean? = null,
    @SerializedName("parking_detection")
    var parkingDetection: Boolean? = null,
    @SerializedName("unattended_baggage_detection")
    var unattendedBaggageDetection: Boolean? = null,
    @SerializedName("attended_baggage_detection")
    var attendedBaggageDetection: Boolean? = null,
    @SerializedName("loitering_detection")
    var loiteringDetection: Boolean? = null,
    @SerializedName("image_flip")
    var imageFlip: Boolean? = null,
    @SerializedName("cryptography")
    var cryptography: Boolean? = null,
    @SerializedName("ptt")
    var ptt: Boolean? = null,
    @SerializedName("watermark_per_stream")
    var watermarkPerStream: Boolean? = null,
    @SerializedName("built_in_mic")
    var builtInMic: Boolean? = null,
    @SerializedName("audio_line_input")
    var audioLineInput: Boolean? = null,
    @SerializedName("ptz")
    var ptz: Boolean? = null,
    @SerializedName("license_plate_detection")
    var licensePlateDetection: Boolean? = null,
    @SerializedName("speech_detection")
    var speechDetection: Boolean? = null,
    @SerializedName("num_of_streams")
    var numOfStreams: Int? = null,
    @SerializedName("num_of_alarm_inputs")
    var numOfAlarmInputs: Int? = null,
    @SerializedName("num_of_alarm_outputs")
    var numOfAlarmOutputs: Int? = null,
    @SerializedName("encoding_caps")
    var encodingCaps: EncodingCaps? = null,
    @SerializedName("ptz_caps")
    var ptzCaps: PtzCaps? = null,
    @SerializedName("image_caps")
    var imageCaps: ImageCaps? = null,
    @SerializedName("siren")
    var siren: Boolean? = null,
    @SerializedName("peri")
    var peri: Boolean? = null
) : Serializable
