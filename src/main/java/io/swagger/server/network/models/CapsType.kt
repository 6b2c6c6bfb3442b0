/*
 * Holds one device's capability report as an immutable value: Boolean feature and detection flags,
 * integer counts of streams and alarm inputs and outputs, and three optional nested capability
 * objects for encoding, PTZ and image settings. Java serialization of an instance fails at runtime
 * if a non-null nested object is not itself Serializable.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * The data class generates equals, hashCode, copy and componentN over all 39 constructor
 * properties, so nested caps are compared through their own equals, and a null caps field equals
 * only null.
 */
data class CapsType (
    val wifi : Boolean,
    val audioInput : Boolean,
    val audioOutput : Boolean,
    val pir : Boolean,
    val defocusDetection : Boolean,
    val roi : Boolean,
    val faceDetection : Boolean,
    val motionDetection : Boolean,
    val tamperingDetection : Boolean,
    val lineCrossingDetection : Boolean,
    val soundDetection : Boolean,
    val intrusionDetection : Boolean,
    val intellitrace : Boolean,
    val regionEntranceDetection : Boolean,
    val regionRegionExititingDetection : Boolean,
    val groupDetection : Boolean,
    val rapidMove : Boolean,
    val sceneChangeDetection : Boolean,
    val parkingDetection : Boolean,
    val unattendedBaggageDetection : Boolean,
    val attendedBaggageDetection : Boolean,
    val loiteringDetection : Boolean,
    val imageFlip : Boolean,
    val cryptography : Boolean,
    val ptt : Boolean,
    val watermarkPerStream : Boolean,
    val builtInMic : Boolean,
    val audioLineInput : Boolean,
    val ptz : Boolean,
    val licensePlateDetection : Boolean,
    val speechDetection : Boolean,
    val numOfStreams : Int,
    val numOfAlarmInputs : Int,
    val numOfAlarmOutputs : Int,
    val encodingCaps : EncodingCapsType?,
    val ptzCaps : PtzCapsType?,
    val imageCaps : ImageCapsType?,
    val siren : Boolean,
    val peri : Boolean) : Serializable
