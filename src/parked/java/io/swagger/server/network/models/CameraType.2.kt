package io.swagger.server.network.models

import io.swagger.server.model.Camera
import io.swagger.server.model.MiniCamera
import io.swagger.server.network.SafeUnbox
import kotlin.math.roundToLong

/**
 * Null when isOtherPermission is true, so that group is not exposed; otherwise the stored group is
 * returned.
 */
val CameraType.cameraGroup: CamerasJsonCameraGroupType?
    get() = cameraGroup?.takeIf {
        !isOtherPermission
    }

val CameraType.offlineSince: String?
    get() {
        // offlineSince is in seconds, and 0.0 means unset and yields null; e.g. 1.5 becomes 1500
        // milliseconds before formatting.
        val lastOfflineSeconds = offlineSince
                .takeIf { it != 0.0 }
                ?.times(1000)
                ?.roundToLong()
        // Formatted in the camera's own timeZone, not the device's.
        return lastOfflineSeconds?.let { CameraType.OFFLINE_SINCE_FORMATTER.forTimeZone(timeZone).format(lastOfflineSeconds) }
    }

// Falls back to 180 when no positive offset is set
val CameraType.utcOffset: Int
    get() = (utcOffset.takeIf { it > 0 } ?: 180)

/**
 * Null receiver, the camera flag off, or a tariff that doesn't allow it all give DISABLED; LIVE
 * also needs lowTrafficModeLive.
 */
fun CameraType?.lowTrafficMode(): CameraType.LowTrafficMode {
    return this?.takeIf { it.lowTrafficModeEnabled && (it.tariffOptions?.lowTrafficMode == true) }
            ?.let { if (it.lowTrafficModeLive) CameraType.LowTrafficMode.LIVE else CameraType.LowTrafficMode.ENABLED }
            ?: CameraType.LowTrafficMode.DISABLED
}

fun Camera.toCameraType(): CameraType {
    // Arguments are positional, so their order must follow CameraType's constructor; swapping two
    // same-typed ones (e.g. ip and name) still compiles.
    return CameraType(
            uid,
            CameraType.KindEnum.from(kind?.value),
            sn,
            ip,
            name,
            dvrId,
            SafeUnbox.safe(dvrCameraId),
            address,
            protoUrl,
            protoHttpUrl,
            protoHttpsUrl,
            rtmpUrl,
            rtspUrl,
            mp4Url,
            mac,
            model,
            vendor,
            agentVersion,
            firmwareVersion,
            SafeUnbox.safe(isOnline),
            SafeUnbox.safe(isAlive),
            screenshot?.toCameraScreenshotsType(),
            SafeUnbox.safe(registeredAt),
            SafeUnbox.safe(updatedAt),
            streamerToken,
            cdnToken,
            utoken,
            CameraType.ModeEnum.from(mode?.value),
            CameraType.TransmissionModeEnumType.from(transmissionMode?.value),
            CameraType.RecordingModeEnum.from(recordingMode?.value),
            microphone?.toCameraMicrophoneType(),
            SafeUnbox.safe(utcOffset),
            tariffOptions?.toTariffPlanOptionsStructType(),
            tariffRemainder?.toTariffRemainderStructType(),
            tariffPlanInfo?.toTariffPlanInfoStructType(),
            SafeUnbox.safe(offlineSince),
            SafeUnbox.safe(deadSince),
            SafeUnbox.safe(aliveSince),
            permissions?.toCameraIndexPermissionsType(),
            share?.toCameraIndexShareType(),
            SafeUnbox.safe(numInvites),
            SafeUnbox.safe(numShares),
            location?.toCameraLocationType(),
            publicToken,
            shortLink,
            SafeUnbox.safe(isPublished),
            SafeUnbox.safe(isOndemandLive),
            SafeUnbox.safe(cameraMoveDetectionEnabled),
            SafeUnbox.safe(licensePlateDetectionEnabled),
            SafeUnbox.safe(faceDetectionEnabled),
            SafeUnbox.safe(lowTrafficModeEnabled),
            SafeUnbox.safe(lowTrafficModeFpm),
            SafeUnbox.safe(lowTrafficModeLive),
            SafeUnbox.safe(publicIndex),
            memoryCardState?.toCameraMemoryCardStateType(),
            scheduledState,
            dataCenter?.toDataCenterType(),
            caps?.toCapsType(),
            cameraGroup?.toCamerasJsonCameraGroupType(),
            cameraGroupVirtual?.toCamerasJsonCameraGroupVirtualType(),
            tags?.map { it.toCameraTagType() },
            channels?.map { it.toCameraChannelType() },
            platform?.toCameraPlatformType()
    )
}

/**
 * Both list types erase to List on the JVM, so this overload needs a different name from the
 * Camera one.
 */
fun List<MiniCamera>.toCameraTypefromMiniCamera(): List<CameraType> {
    return map { it.toCameraType() }
}

// Only the uid is taken over, everything else keeps its default
fun MiniCamera.toCameraType(): CameraType {
    return CameraType(uid)
}

fun List<Camera>.toCameraType(): List<CameraType> {
    return map { it.toCameraType() }
}
