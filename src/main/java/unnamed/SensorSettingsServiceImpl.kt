/*
 * Implements the sensor settings contract on top of TriggerSettingsApi. Reading looks up the
 * camera in AuthStore, asks SensorSettingsFactory for one Observable per setting and zips them
 * into a SensorSettings, turning FakeSetting results into null. Each update method maps its on/off
 * flag to ALWAYS_ON or ALWAYS_OFF, wraps the values in the request type and returns the API's
 * Observable unchanged.
 */
package unnamed

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import javax.inject.Inject
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.model.TriggerSettings
import ru.quadenex.videocomfort.network.Preset

internal class SensorSettingsServiceImpl @Inject constructor(
    private val triggerSettingsApi: TriggerSettingsApi,
    private val sensorSettingsFactory: SensorSettingsFactory,
    private val authStore: AuthStore,
    private val triggerSettingsModel: TriggerSettings
) : SensorSettingsService {


    /**
     * Объединяет через zip результаты запросов, которые фабрика строит для указанных настроек.
     * Для настроек, которые не запрашивались, в результате будет null.
     * Если камеры нет в кэше, возвращается ошибка.
     *
     * @param cameraUid uid камеры, с которой получаем настройки сенсоров
     * @param settings список настроек, которые нужно получить
     * @return настройки для каждого из сенсоров, либо null там, где настройка не получена
     */
    override fun getSensorSettings(cameraUid: String, settings: Set<SensorSettingsFactory.Setting>): io.reactivex.Observable<SensorSettingsService.SensorSettings> {

        // The lookup happens once, when this method is called, not on subscription, so a camera
        // added to the store later is not seen by the returned Observable.
        val cameraType = authStore.findCamera(cameraUid)

        return if (cameraType != null) {
            // Zip passes results by position, so each setting is read from the slot given by its
            // indexOf(). Zip emits once for each full set of results, and an error from any source
            // fails the whole result.
            io.reactivex.Observable.zip(sensorSettingsFactory.buildSettingsList(cameraType, settings)) { os -> SensorSettingsService.SensorSettings(

                nullIfUnavailable(os[SensorSettingsFactory.Setting.LINE_CROSSING_DETECTION.indexOf()]) as LineCrossingTriggerSettingsType?,
                nullIfUnavailable(os[SensorSettingsFactory.Setting.SOUND_DETECTION.indexOf()]) as SoundTriggerSettingsType?,
                nullIfUnavailable(os[SensorSettingsFactory.Setting.PIR_TRIGGER_SETTINGS.indexOf()]) as PirTriggerSettingsType?,
                nullIfUnavailable(os[SensorSettingsFactory.Setting.MOTION_TRIGGER.indexOf()]) as UserCamerasMotionTriggersParamsType?,
                nullIfUnavailable(os[SensorSettingsFactory.Setting.MOTION_TRIGGER_PRESET_LIST.indexOf()]) as List<Preset>?
            )
            }
        } else {
            // The error is delivered only to subscribers; nothing is thrown from this method.
            io.reactivex.Observable.error(Throwable("Camera with id $cameraUid not found in cache!"))
        }
    }

    /**
     * Slots holding a FakeSetting become null here. RxJava 2 sources cannot emit null, so an
     * absent setting has to travel through zip as an object.
     */
    private fun nullIfUnavailable(o: Any): Any? {
        return if (o is SensorSettingsFactory.FakeSetting) null else o
    }

    override fun updateLineCrossingTrigger(
        cameraUid: String,
        triggerOn: Boolean,
        sensitivity: Int,
        start: CoordinatesType,
        end: CoordinatesType,
        directionEnum: String
    ): io.reactivex.Observable<LineCrossingTriggerSettingsType> {

        val onOff = if (triggerOn) LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON else LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_OFF
        val direction = LineCrossingTriggerSettingsType.DirectionEnum.from(directionEnum)
        // The second argument is passed as null, leaving that field unset in the request.
        val settings = LineCrossingTriggerSettingsType(onOff, null, sensitivity, direction, start, end)
        val body = PutUserCamerasLineCrossingTriggerBodyType(settings)
        return triggerSettingsApi.putLineCrossingTriggerSettings(cameraUid, body)
    }

    override fun updateSoundTrigger(
        cameraUid: String,
        sensitive: Boolean,
        threshold: Int
    ): io.reactivex.Observable<SoundTriggerSettingsType> {

        val onOff = if (sensitive) SoundTriggerSettingsType.ModeEnum.ALWAYS_ON else SoundTriggerSettingsType.ModeEnum.ALWAYS_OFF
        // The threshold is raised to at least 1 before sending: 0 or -5 becomes 1, while 40 stays
        // 40.
        val newThreshold = threshold.coerceAtLeast(1)
        // As in the line crossing request, the middle argument is sent as null.
        val settings = SoundTriggerSettingsType(onOff, null, newThreshold)
        val body = PutUserCamerasSoundTriggerBodyType(settings)
        return triggerSettingsApi.putSoundTriggerSettings(cameraUid, body)
    }

    override fun updatePirTrigger(cameraUid: String, sensitive: Boolean): io.reactivex.Observable<PirTriggerSettingsType> {

        val onOff = if (sensitive) PirTriggerSettingsType.ModeEnum.ALWAYS_ON else PirTriggerSettingsType.ModeEnum.ALWAYS_OFF
        val settings = PirTriggerSettingsType(onOff)
        val body = PutUserCamerasPirTriggerBodyType(settings)
        return triggerSettingsApi.putPirTriggerSettings(cameraUid, body)
    }

    override fun updateMotionTriggers(
        cameraUid: String,
        sensitive: Boolean,
        presetId: String?,
        regions: List<MotionRegionType>?
    ): io.reactivex.Observable<UserCamerasMotionTriggersParamsType> {

        val onOff = if (sensitive) UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON else UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_OFF
        // Only null triggers the fallback to the model's current regions. An empty list is sent as
        // it is, so it is not replaced.
        val actualRegions = regions ?: triggerSettingsModel.motionTriggerParams.regions
        val settings = UserCamerasMotionTriggersParamsType(onOff, presetId, actualRegions, null)

        // Unlike the other updates, the params object goes to the API directly, without a body
        // wrapper.
        return triggerSettingsApi.putMotionTriggers(cameraUid, settings)
    }
}
