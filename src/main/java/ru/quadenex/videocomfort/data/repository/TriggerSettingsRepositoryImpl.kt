/*
 * Reads and writes per-camera trigger settings (line crossing, motion, PIR and sound) and the
 * motion-trigger presets through the server API. Line-crossing settings, motion triggers and
 * presets are also stored in the shared TriggerSettings cache as they arrive, while PIR and sound
 * settings are only passed on. Each put request discards its own response and chains into the
 * matching get. Callers therefore receive the settings as the server now holds them, and the
 * cached copies are refreshed the same way.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.model.TriggerSettings
import ru.quadenex.videocomfort.network.Preset
import unnamed.TriggerSettingsApi

class TriggerSettingsRepositoryImpl @Inject constructor(
    private val userCamerasApiRepository: UserCamerasApiRepository,
    private val userApiRepository: UserApiRepository,
    private val cache: TriggerSettings
) : TriggerSettingsApi {

    override fun getUserCamerasLineCrossingTriggerSettings(cameraUid: String): Observable<LineCrossingTriggerSettingsType> {
        // A null settings field fails the stream in LineCrossingSettingsExtractor before the cache
        // is touched, so the cache holds only non-null settings.
        return userCamerasApiRepository.getUserCamerasLineCrossingTriggerSettingsV2(cameraUid)
                .map(LineCrossingSettingsExtractor)
                .doOnNext { cache.lineCrossingSettings = it }
    }

    override fun getUserCamerasMotionTriggers(cameraUid: String): Observable<UserCamerasMotionTriggersParamsType> {
        // The cache holds the raw response, which each emission replaces.
        return userCamerasApiRepository.userCamerasMotionTriggersGet(cameraUid)
                .doOnNext { cache.motionTriggerParams = it }
    }

    override fun getUserCamerasPirTriggerSettings(cameraUid: String): Observable<PirTriggerSettingsType> {
        // Nothing is cached here, so putPirTriggerSettings refreshes only the value the caller
        // receives.
        return userCamerasApiRepository.getUserCamerasPirTriggerSettingsV2(cameraUid)
                .map(PirTriggerSettingsExtractor)
    }

    override fun putLineCrossingTriggerSettings(cameraUid: String, settings: PutUserCamerasLineCrossingTriggerBodyType)
            : Observable<LineCrossingTriggerSettingsType> {
        // The put response is ignored, and the follow-up get also updates
        // cache.lineCrossingSettings.
        return userCamerasApiRepository.putUserCamerasLineCrossingTriggerSettingsV2(cameraUid, settings)
                .flatMap { getUserCamerasLineCrossingTriggerSettings(cameraUid) }
    }

    override fun getUserCamerasSoundTriggerSettings(cameraUid: String): Observable<SoundTriggerSettingsType> {
        return userCamerasApiRepository.getUserCamerasSoundTriggerSettingsV2(cameraUid)
                .map(SoundTriggerSettingsExtractor)
    }

    override fun putSoundTriggerSettings(cameraUid: String, settings: PutUserCamerasSoundTriggerBodyType)
            : Observable<SoundTriggerSettingsType> {
        return userCamerasApiRepository.putUserCamerasSoundTriggerSettingsV2(cameraUid, settings)
                .flatMap { getUserCamerasSoundTriggerSettings(cameraUid) }
    }

    override fun putPirTriggerSettings(cameraUid: String, settings: PutUserCamerasPirTriggerBodyType): Observable<PirTriggerSettingsType> {
        return userCamerasApiRepository.putUserCamerasPirTriggerSettingsV2(cameraUid, settings)
                .flatMap { getUserCamerasPirTriggerSettings(cameraUid) }
    }

    override fun getMotionTriggerPresets(): Observable<List<Preset>> {
        // This takes no camera uid and goes to UserApiRepository. The mapped list replaces
        // cache.presets.
        return userApiRepository.motionTriggerSettingsPresetsIndex()
                .map(PresetsMapper)
                .doOnNext { cache.presets = it }
    }

    override fun putMotionTriggers(cameraUid: String, params: UserCamerasMotionTriggersParamsType):
            Observable<UserCamerasMotionTriggersParamsType> {
        // Re-reading through getUserCamerasMotionTriggers stores the server's copy in
        // cache.motionTriggerParams rather than the params that were sent.
        return userCamerasApiRepository.userCamerasMotionTriggersPut(cameraUid, params)
                .flatMap { getUserCamerasMotionTriggers(cameraUid) }
    }
}
