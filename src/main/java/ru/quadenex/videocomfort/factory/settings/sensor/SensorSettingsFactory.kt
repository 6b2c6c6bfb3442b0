/*
 * Turns a camera and a set of requested settings into a list of Observables with exactly one slot
 * per Setting constant, in declaration order. buildSettingsList first stores the camera and its
 * uid in fields, and the private getters read those fields, so the getters only work after it has
 * run. Each getter returns an API Observable when the camera's caps report the matching
 * capability, and null otherwise. Slots that were not requested, or whose capability is missing,
 * receive FakeSetting instead.
 */
package ru.quadenex.videocomfort.factory.settings.sensor

import io.reactivex.Observable
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.network.Preset
import unnamed.TriggerSettingsApi
import javax.inject.Inject

@ApplicationScope
internal class SensorSettingsFactory @Inject constructor(
        private val settingsApi: TriggerSettingsApi) {

    private lateinit var cameraUid: String
    private lateinit var camera: CameraType

    fun buildSettingsList(camera: CameraType, setOfSettings: Set<Setting>):
            List<Observable<*>> {
        this.camera = camera
        // The camera field has already been replaced when a missing uid throws, and no list is
        // built in that case.
        cameraUid = camera.uid ?: throw Throwable("Camera UID should not be NULL!")
        return mutableListOf<Observable<*>>().apply {
            // Constants arrive in ascending index order, so each add(index, ...) appends to the
            // end; with five constants the list always has five entries, e.g. MOTION_TRIGGER at
            // index 3.
            Setting.values().forEach { setting ->
                add(setting.indexOf(), if (setOfSettings.contains(setting)) {
                    // A null from getSettingObservable means the capability is absent, so that
                    // slot still gets FakeSetting.
                    getSettingObservable(setting) ?: Observable.just(FakeSetting)
                } else Observable.just(FakeSetting))
            }
        }
    }

    private fun getSettingObservable(setting: Setting): Observable<out Any>? {
        return when (setting) {
            Setting.LINE_CROSSING_DETECTION -> getLineCrossingSettings()
            Setting.SOUND_DETECTION -> getSoundTriggerSettings()
            Setting.PIR_TRIGGER_SETTINGS -> getPirTriggerSettings()
            Setting.MOTION_TRIGGER -> getMotionTriggerSettings()
            Setting.MOTION_TRIGGER_PRESET_LIST -> getMotionTriggerPresets()
        }
    }

    private fun getMotionTriggerSettings(): Observable<UserCamerasMotionTriggersParamsType>? =
            if (camera.caps?.motionDetection != null) settingsApi
                    .getUserCamerasMotionTriggers(cameraUid) else null

    /**
     * Uses the same motionDetection capability check as the motion trigger settings, but this call
     * takes no camera uid.
     */
    private fun getMotionTriggerPresets(): Observable<List<Preset>>? =
            if (camera.caps?.motionDetection != null) settingsApi
                    .getMotionTriggerPresets() else null

    private fun getPirTriggerSettings(): Observable<PirTriggerSettingsType>? =
            if (camera.caps?.pir != null) settingsApi
                    .getUserCamerasPirTriggerSettings(cameraUid) else null

    private fun getSoundTriggerSettings(): Observable<SoundTriggerSettingsType>? =
            if (camera.caps?.soundDetection != null) settingsApi
                    .getUserCamerasSoundTriggerSettings(cameraUid) else null

    private fun getLineCrossingSettings(): Observable<LineCrossingTriggerSettingsType>? =
            if (camera.caps?.lineCrossingDetection != null) settingsApi
                    .getUserCamerasLineCrossingTriggerSettings(cameraUid) else null

    /**
     * Placeholder emitted for settings that are not requested or not supported
     */
    object FakeSetting

    /**
     * Declaration order fixes each setting's position in the list that buildSettingsList returns.
     */
    enum class Setting {
        LINE_CROSSING_DETECTION, SOUND_DETECTION, PIR_TRIGGER_SETTINGS, MOTION_TRIGGER,
        MOTION_TRIGGER_PRESET_LIST;

        fun indexOf(): Int = values().indexOf(this)

        companion object
    }
}
