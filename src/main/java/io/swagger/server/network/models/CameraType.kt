/*
 * Holds a camera record as a serializable data class and derives display and access facts from it:
 * the viewer's permission level, tariff state, clip counts, status level, time zone and
 * low-traffic mode. The permission property is computed from the permissions block, and the owner
 * check built on it gates both clip counters. getState checks tariff expiry before archive
 * settings. The time zone is built from the minute offset and cached in a companion SparseArray
 * shared by every instance, and getOfflineSince formats its timestamp in that zone. Extension
 * functions at the end convert Camera and MiniCamera models, singly or in lists, into this type.
 */
package io.swagger.server.network.models

import android.util.SparseArray
import io.swagger.server.model.Camera
import io.swagger.server.model.CameraIndexPermissions
import io.swagger.server.model.MiniCamera
import io.swagger.server.network.SafeUnbox
import java.io.Serializable
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Camera read data
 *
 * @property streamerToken Streamer auth token
 * @property cdnToken CDN auth token
 * @property utoken User token
 */
data class CameraType(
    val uid: String? = null,
    val kind: KindEnum? = null,
    val sn: String? = null,
    val ip: String? = null,
    val name: String? = null,
    val dvrId: Long? = null,
    val dvrCameraId: Int = 0,
    val address: String? = null,
    val protoUrl: String? = null,
    val protoHttpUrl: String? = null,
    val protoHttpsUrl: String? = null,
    val rtmpUrl: String? = null,
    val rtspUrl: String? = null,
    val mp4Url: String? = null,
    val mac: String? = null,
    val model: String? = null,
    val vendor: String? = null,
    val agentVersion: String? = null,
    val firmwareVersion: String? = null,
    var isOnline: Boolean = false,
    val isAlive: Boolean = false,
    val screenshot: CameraScreenshotsType? = null,
    val registeredAt: Double = 0.0,
    val updatedAt: Double = 0.0,
    val streamerToken: String? = null,
    val cdnToken: String? = null,
    val utoken: String? = null,
    var mode: ModeEnum? = null,
    val transmissionMode: TransmissionModeEnumType? = null,
    val recordingMode: RecordingModeEnum? = null,
    val microphone: CameraMicrophoneType? = null,
    internal val utcOffset: Int = 0,
    val tariffOptions: TariffPlanOptionsStructType? = null,
    var tariffRemainder: TariffRemainderStructType? = null,
    val tariffPlanInfo: TariffPlanInfoStructType? = null,
    var offlineSince: Double = 0.0,
    val deadSince: Double = 0.0,
    val aliveSince: Double = 0.0,
    val permissions: CameraIndexPermissionsType? = null,
    val share: CameraIndexShareType? = null,
    val numInvites: Int = 0,
    val numShares: Int = 0,
    val location: CameraLocationType? = null,
    val publicToken: String? = null,
    val shortLink: String? = null,
    val isPublished: Boolean = false,
    val isOndemandLive: Boolean = false,
    val cameraMoveDetectionEnabled: Boolean = false,
    val licensePlateDetectionEnabled: Boolean = false,
    val faceDetectionEnabled: Boolean = false,
    val lowTrafficModeEnabled: Boolean = false,
    val lowTrafficModeFpm: Int = 0,
    var lowTrafficModeLive: Boolean = false,
    val publicIndex: Boolean = false,
    val memoryCardState: CameraMemoryCardStateType? = null,
    val scheduledState: Any? = null,
    val dataCenter: DataCenterType? = null,
    val caps: CapsType? = null,
    var cameraGroup: CamerasJsonCameraGroupType? = null,
    val cameraGroupVirtual: CamerasJsonCameraGroupVirtualType? = null,
    val tags: List<CameraTagType>? = null,
    val channels: List<CameraChannelType>? = null,
    val platform: CameraPlatformType? = null
): Serializable {
    // Result of lowTrafficMode(): LIVE and ENABLED both require the camera flag and the tariff
    // option to be on.
    enum class LowTrafficMode {
        DISABLED,
        ENABLED,
        LIVE
    }

    // Produced by getState, where OVERDUE takes precedence over NO_ARCHIVE.
    enum class State {
        NO_ARCHIVE,
        NORMAL,
        OVERDUE
    }

    enum class Permission {
        OTHER, OWNER, VIEWER
    }

    // With no permissions block the viewer counts as OWNER, as does FULL mode. SET mode gives
    // VIEWER only when setSlug contains "viewer" anywhere as a substring. Any other mode, or SET
    // with a null setSlug, gives OTHER.
    val permission get() = permissions?.let { permissions ->
        when {
            permissions.mode == CameraIndexPermissions.ModeEnum.FULL -> Permission.OWNER
            permissions.mode == CameraIndexPermissions.ModeEnum.SET -> permissions.setSlug?.let { setSlug: String ->
                if (setSlug.contains(VIEWER)) {
                    Permission.VIEWER
                } else {
                    Permission.OTHER
                }
            } ?: Permission.OTHER
            else -> Permission.OTHER
        }
    } ?: Permission.OWNER

    /**
     * Indicates that camera is in normal (working) state
     *
     * @param serverTime current server timestamp
     * @return true if camera is in normal state
     */
    fun isInNormalState(serverTime: Double): Boolean {
        return getState(serverTime) == State.NORMAL
    }

    /**
     * Indicates that camera is in no archive state
     *
     * @param serverTime current server timestamp
     * @return true if camera is in no archive state
     */
    fun isInNoArchiveState(serverTime: Double): Boolean {
        return getState(serverTime) == State.NO_ARCHIVE
    }

    /**
     * Returns camera state at the given server time
     *
     * @param serverTime current server timestamp
     * @return OVERDUE if tariff plan is expired, NO_ARCHIVE if camera has no archive, NORMAL otherwise
     */
    fun getState(serverTime: Double): State {
        return when {
            // Expiry is checked first, so an expired camera with no archive still reports OVERDUE.
            // The comparison is strict: usedTill equal to serverTime is not overdue. A missing
            // tariffPlanInfo or usedTill skips this branch.
            tariffPlanInfo?.usedTill?.toDouble()?.let { it < serverTime } == true -> State.OVERDUE
            isNoArchive -> State.NO_ARCHIVE
            else -> State.NORMAL
        }
    }

    // The tariff span is divided by 86400, the seconds in a day, and rounded to the nearest
    // integer. For example, usedSince 0 and usedTill 216000 give 2.5, which roundToInt rounds up
    // to 3. A missing field counts as 0.0.
    val usageDays get() = ((tariffPlanInfo?.usedTill ?: 0.0) - (tariffPlanInfo?.usedSince ?: 0.0)).div(60 * 60 * 24).roundToInt()

    /**
     * Indicates that camera has no archive
     *
     * @return true if camera is archive disabled
     */
    val isNoArchive get() = tariffOptions?.let { it.alarmsMinutes == 0 && it.archiveMinutes == 0 } ?: false

    /**
     * Indicates that viewer has owner permission for this camera
     *
     * @return true if user is owner
     */
    val isOwnerPermission get() = permission == Permission.OWNER

    /**
     * Indicates that viewer has viewer permission for this camera
     *
     * @return true if user is viewer
     */
    val isViewerPermission get() = permission == Permission.VIEWER

    /**
     * Indicates that viewer has other (not owner or viewer) permission for this camera
     *
     * @return true if user is other
     */
    val isOtherPermission get() = permission == Permission.OTHER
    // Both clip counts are 0 for anyone who is not the owner, and also when the tariff data or its
    // clipsCount is missing.
    val clipsRemaining get() = tariffRemainder?.clipsCount?.takeIf { isOwnerPermission } ?: 0
    val totalClips get() = tariffOptions?.clipsCount?.takeIf { isOwnerPermission } ?: 0

    // Returns 0 when offline, whatever the mode. When online it returns 2 in ALWAYS_ON mode and 1
    // for any other mode or no mode.
    val statusLevel get() = when {
        isOnline.not() -> 0
        ModeEnum.ALWAYS_ON == mode -> 2
        else -> 1
    }

    // The nullable caps flag is handed to SafeUnbox, so a missing caps block reaches it as null.
    val isPtz get() = SafeUnbox.safe(caps?.ptz)

    // Data class copy is shallow: the original stays unchanged, but nested objects are shared with
    // the copy.
    fun withUid(uid: String) = copy(uid = uid)

    // The offset is in minutes, so it is multiplied by 60000 to get milliseconds: 180 gives
    // 10,800,000 ms, i.e. UTC+03:00. A zone is built once per distinct offset and then reused from
    // the shared cache. getUtcOffset turns 0 into 180, so a stored offset of 0 never yields UTC.
    val timeZone get() = getUtcOffset().let {
        timeZones[it] ?: DateTimeZone.forOffsetMillis(it * 60000).also { timeZone ->  timeZones.append(it, timeZone) }
    }

    // State here is shared across all CameraType instances.
    companion object {
        internal const val DEFAULT_OFFSET_MIN = 180
        /**
         * Prints day, full month name, year and 24-hour time. The zone is not fixed here;
         * getOfflineSince applies it on each call.
         */
        internal val OFFLINE_SINCE_FORMATTER = DateTimeFormat.forPattern("d MMMM y, HH:mm")
        /**
         * Keyed by offset in minutes and filled lazily by the timeZone getter.
         */
        internal val timeZones = SparseArray<DateTimeZone>()
        /**
         * Substring that setSlug must contain to grant the VIEWER permission.
         */
        const val VIEWER = "viewer"
    }
    /**
    * Camera mode
    * Values: always_on,always_off,schedule
    */
    
    enum class ModeEnum(val value: String) {
        /**
         * ALWAYS_ON is the only mode that raises statusLevel to 2.
         */
        ALWAYS_ON(value = "always_on"),
        ALWAYS_OFF(value = "always_off"),
        SCHEDULE(value = "schedule");

        companion object {
            /**
             * Matches the exact string value. Null or unknown input returns null rather than
             * throwing as valueOf would.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
    /**
    * Camera kind
    * Values: violet,rose
    */
    
    enum class KindEnum(val value: String) {
        VIOLET(value = "violet"),
        ROSE(value = "rose");

        companion object {
            /**
             * Same lookup rule as ModeEnum.from: there is no match for null or unrecognised
             * strings.
             */
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
    /**
    * Transmission mode
    * Values: always_on,always_off,schedule
    */
    
    enum class TransmissionModeEnumType(val value: String) {
        ALWAYS_ON(value = "always_on"),
        ALWAYS_OFF(value = "always_off"),
        SCHEDULE(value = "schedule");

        companion object {
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
    /**
    * Recording mode
    * Values: always_on,always_off,schedule
    */
    
    enum class RecordingModeEnum(val value: String) {
        ALWAYS_ON(value = "always_on"),
        ALWAYS_OFF(value = "always_off"),
        SCHEDULE(value = "schedule");

        companion object {
            fun from(search: String?) = values().firstOrNull { it.value == search }
        }
    }
}

/**
 * Inside this getter, cameraGroup resolves to the member property. The group comes back for OWNER
 * or VIEWER permission and is null for OTHER.
 */
val CameraType.cameraGroup: CamerasJsonCameraGroupType?
    get() = cameraGroup?.takeIf {
        !isOtherPermission
    }

// A function, not a property: the member offlineSince (seconds) would shadow a property here.
fun CameraType.getOfflineSince(): String? {
        // offlineSince is in seconds, and 0.0 means unset and leads to a null result. Any other
        // value is converted to epoch milliseconds, e.g. 1.5 becomes 1500, despite the variable's
        // name.
        val lastOfflineSeconds = offlineSince
                .takeIf { it != 0.0 }
                ?.times(1000)
                ?.roundToLong()
        // Formatted in the camera's own zone, so this call may also add an entry to the shared
        // zone cache.
        return lastOfflineSeconds?.let { CameraType.OFFLINE_SINCE_FORMATTER.withZone(timeZone).print(lastOfflineSeconds) }
}

// Falls back to 180 when no offset is set
fun CameraType.getUtcOffset(): Int =
    (utcOffset.takeIf { it != 0 } ?: 180)

fun CameraType?.lowTrafficMode(): CameraType.LowTrafficMode {
    // A null camera, a cleared camera flag, or a tariff whose lowTrafficMode is false or null all
    // give DISABLED. Otherwise lowTrafficModeLive chooses LIVE over ENABLED.
    return this?.takeIf { it.lowTrafficModeEnabled && (it.tariffOptions?.lowTrafficMode == true) }
            ?.let { if (it.lowTrafficModeLive) CameraType.LowTrafficMode.LIVE else CameraType.LowTrafficMode.ENABLED }
            ?: CameraType.LowTrafficMode.DISABLED
}

fun Camera.toCameraType(): CameraType {
    // Arguments are positional, so they must follow the constructor's declaration order exactly.
    // Adding or reordering a CameraType field needs the same change here. Enums are mapped through
    // their string values, so a value the CameraType enum does not know becomes null.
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
 * Each resulting element keeps only its uid, with all other fields left at their defaults.
 */
fun List<MiniCamera>.toCameraTypefromMiniCamera(): List<CameraType> {
    return map { it.toCameraType() }
}

// Only the uid is taken over, everything else keeps its default
fun MiniCamera.toCameraType(): CameraType {
    return CameraType(uid)
}

/**
 * Performs the full field conversion for each camera and keeps the list order.
 */
fun List<Camera>.toCameraType(): List<CameraType> {
    return map { it.toCameraType() }
}
