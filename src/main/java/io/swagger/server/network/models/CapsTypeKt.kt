/*
 * Converts a Caps capability model into CapsType in a single constructor call. Every detection
 * flag, feature flag and stream or alarm count goes through safe(). The encoding, PTZ and image
 * sub-capabilities go through toEncodingCapsType, toPtzCapsType and toImageCapsType. Those calls
 * sit behind ?. so they run only when the block is present, and an absent block stays null instead
 * of being built.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Caps
import io.swagger.server.network.safe

/**
 * A field added to Caps is not carried into CapsType until it is passed here as a named argument.
 */
fun Caps.toCapsType(): CapsType {
    // Named arguments tie each value to its CapsType parameter by name. Listing siren and peri
    // after the nested blocks therefore does not depend on the parameter order in CapsType.
    return CapsType(
        wifi = this.wifi.safe(),
        audioInput = this.audioInput.safe(),
        audioOutput = this.audioOutput.safe(),
        pir = this.pir.safe(),
        defocusDetection = this.defocusDetection.safe(),
        roi = this.roi.safe(),
        faceDetection = this.faceDetection.safe(),
        motionDetection = this.motionDetection.safe(),
        tamperingDetection = this.tamperingDetection.safe(),
        lineCrossingDetection = this.lineCrossingDetection.safe(),
        soundDetection = this.soundDetection.safe(),
        intrusionDetection = this.intrusionDetection.safe(),
        intellitrace = this.intellitrace.safe(),
        regionEntranceDetection = this.regionEntranceDetection.safe(),
        regionRegionExititingDetection = this.regionRegionExititingDetection.safe(),
        groupDetection = this.groupDetection.safe(),
        rapidMove = this.rapidMove.safe(),
        sceneChangeDetection = this.sceneChangeDetection.safe(),
        parkingDetection = this.parkingDetection.safe(),
        unattendedBaggageDetection = this.unattendedBaggageDetection.safe(),
        attendedBaggageDetection = this.attendedBaggageDetection.safe(),
        loiteringDetection = this.loiteringDetection.safe(),
        imageFlip = this.imageFlip.safe(),
        cryptography = this.cryptography.safe(),
        ptt = this.ptt.safe(),
        watermarkPerStream = this.watermarkPerStream.safe(),
        builtInMic = this.builtInMic.safe(),
        audioLineInput = this.audioLineInput.safe(),
        ptz = this.ptz.safe(),
        licensePlateDetection = this.licensePlateDetection.safe(),
        speechDetection = this.speechDetection.safe(),
        numOfStreams = this.numOfStreams.safe(),
        numOfAlarmInputs = this.numOfAlarmInputs.safe(),
        numOfAlarmOutputs = this.numOfAlarmOutputs.safe(),
        encodingCaps = this.encodingCaps?.toEncodingCapsType(),
        ptzCaps = this.ptzCaps?.toPtzCapsType(),
        imageCaps = this.imageCaps?.toImageCapsType(),
        siren = this.siren.safe(),
        peri = this.peri.safe()
    )
}
