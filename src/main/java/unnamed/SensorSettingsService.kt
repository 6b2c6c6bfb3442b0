/*
 * Declares the camera sensor settings contract. One call fetches several trigger settings at once
 * into a SensorSettings holder, and separate calls write the line crossing, sound, PIR and motion
 * triggers, each returning an Observable of the server's result. SensorSettings keeps null in the
 * fields whose setting was not received, and it defines equality, hashing and text by hand over
 * all five fields.
 */
package unnamed

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.network.Preset

internal interface SensorSettingsService {

    /**
     * Получение настроек сенсоров камеры
     * @param cameraUid uid камеры
     * @param settings список сенсоров, настройки которых хотим получить
     */
    fun getSensorSettings(cameraUid: String, settings: Set<SensorSettingsFactory.Setting>): io.reactivex.Observable<SensorSettings>

    /**
     * Sends the whole line crossing configuration at once. start and end give the line, and
     * directionEnum is a raw string that the implementation resolves through DirectionEnum.from.
     */
    fun updateLineCrossingTrigger(
        cameraUid: String,
        triggerOn: Boolean,
        sensitivity: Int,
        start: CoordinatesType,
        end: CoordinatesType,
        directionEnum: String
    ): io.reactivex.Observable<LineCrossingTriggerSettingsType>

    fun updateSoundTrigger(cameraUid: String, sensitive: Boolean, threshold: Int): io.reactivex.Observable<SoundTriggerSettingsType>

    fun updatePirTrigger(cameraUid: String, sensitive: Boolean): io.reactivex.Observable<PirTriggerSettingsType>

    /**
     * If regions is null, the implementation sends the regions currently held by its
     * TriggerSettings model instead.
     */
    fun updateMotionTriggers(cameraUid: String, sensitive: Boolean, presetId: String?, regions: List<MotionRegionType>?): io.reactivex.Observable<UserCamerasMotionTriggersParamsType>

    /** Настройки сенсоров камеры; null там, где настройка не была получена **/
    class SensorSettings constructor(
        val lineCrossingTriggerSettingsType: LineCrossingTriggerSettingsType?,
        val soundTriggerSettingsType: SoundTriggerSettingsType?,
        val pirTriggerSettingsType: PirTriggerSettingsType?,
        val motionTriggerParams: UserCamerasMotionTriggersParamsType?,
        val motionTriggerPresetList: List<Preset>?
    ) {

        // True only when all five fields are null, which lets a caller tell that no setting at all
        // was received.
        fun isEmpty(): Boolean = lineCrossingTriggerSettingsType == null
                && soundTriggerSettingsType == null
                && pirTriggerSettingsType == null
                && motionTriggerParams == null
                && motionTriggerPresetList == null

        // Equality compares the values of all five fields. The class check rejects other classes,
        // including subclasses.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val that = o as SensorSettings?
            return lineCrossingTriggerSettingsType == that!!.lineCrossingTriggerSettingsType && soundTriggerSettingsType == that.soundTriggerSettingsType && pirTriggerSettingsType == that.pirTriggerSettingsType && motionTriggerParams == that.motionTriggerParams && motionTriggerPresetList == that.motionTriggerPresetList
        }

        override fun hashCode(): Int {
            // Uses the 31-multiplier combination over the same five fields as equals, counting
            // null as 0, so equal holders get equal hashes. For example, if only the PIR field is
            // set and its hash is 5, the result is 5 * 31 * 31 = 4805.
            var result = lineCrossingTriggerSettingsType?.hashCode() ?: 0
            result = 31 * result + (soundTriggerSettingsType?.hashCode() ?: 0)
            result = 31 * result + (pirTriggerSettingsType?.hashCode() ?: 0)
            result = 31 * result + (motionTriggerParams?.hashCode() ?: 0)
            result = 31 * result + (motionTriggerPresetList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SensorSettings(" +
                "lineCrossingTriggerSettingsType=" + lineCrossingTriggerSettingsType +
                ", soundTriggerSettingsType=" + soundTriggerSettingsType +
                ", pirTriggerSettingsType=" + pirTriggerSettingsType +
                ", motionTriggersParams=" + motionTriggerParams +
                ", motionTriggerPresetList=" + motionTriggerPresetList +
                ")"
        }
    }
}
