/*
 * Motion settings are read and written as one UserCamerasMotionTriggersParamsType. Line crossing,
 * PIR and sound use separate body types for the put and settings types for the answer. Every call
 * except the preset list is keyed by the camera uid.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import ru.quadenex.videocomfort.network.Preset

/**
 * A camera's detector (trigger) settings; implemented by TriggerSettingsRepositoryImpl. Each put
 * answers the settings as they are after the change.
 */
interface TriggerSettingsApi {
    fun getUserCamerasLineCrossingTriggerSettings(cameraUid: String): Observable<LineCrossingTriggerSettingsType>
    fun getUserCamerasMotionTriggers(cameraUid: String): Observable<UserCamerasMotionTriggersParamsType>
    fun getUserCamerasPirTriggerSettings(cameraUid: String): Observable<PirTriggerSettingsType>
    /**
     * The request body and the answer are different types, so values must be copied from a
     * LineCrossingTriggerSettingsType into a new body before sending.
     */
    fun putLineCrossingTriggerSettings(cameraUid: String, settings: PutUserCamerasLineCrossingTriggerBodyType): Observable<LineCrossingTriggerSettingsType>
    fun getUserCamerasSoundTriggerSettings(cameraUid: String): Observable<SoundTriggerSettingsType>
    fun putSoundTriggerSettings(cameraUid: String, settings: PutUserCamerasSoundTriggerBodyType): Observable<SoundTriggerSettingsType>
    fun putPirTriggerSettings(cameraUid: String, settings: PutUserCamerasPirTriggerBodyType): Observable<PirTriggerSettingsType>
    /**
     * The only call without a camera uid.
     */
    fun getMotionTriggerPresets(): Observable<List<Preset>>
    /**
     * Unlike the other puts, this one sends and receives the same type that
     * getUserCamerasMotionTriggers returns.
     */
    fun putMotionTriggers(cameraUid: String, params: UserCamerasMotionTriggersParamsType): Observable<UserCamerasMotionTriggersParamsType>
}
