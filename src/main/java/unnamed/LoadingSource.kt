package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.quadenex.videocomfort.data.repository.CameraRepositoryImpl
import ru.quadenex.videocomfort.data.repository.EstoreKindsRepository
import ru.quadenex.videocomfort.data.repository.ServerTimeRepository
import ru.quadenex.videocomfort.data.repository.SettingsRepository
import ru.quadenex.videocomfort.data.repository.UserRepositoryImpl
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.network.server.user.EmailIsNotConfirmedException

/**
 * The session's initial data, fetched from the server into [SessionState]: profile, role
 * permissions, server time, settings, event kinds and cameras, one after another, so that
 * isReady() holds when it succeeds. A profile whose e-mail is not confirmed stops the load with
 * [EmailIsNotConfirmedException].
 */
class LoadingSource @Inject constructor(
    private val userRepository: UserRepositoryImpl,
    private val serverTimeRepository: ServerTimeRepository,
    private val settingsRepository: SettingsRepository,
    private val kindsRepository: EstoreKindsRepository,
    private val cameraRepository: CameraRepositoryImpl,
    private val sessionState: SessionState,
    private val wizardSource: WizardSource
) {
    fun loadData(): Single<SessionState> =
        userRepository.fetchProfile(false)
            .map { if (!it.emailConfirmed) throw EmailIsNotConfirmedException() else it }
            .concatMap { userRepository.fetchRolesPermissions(false) }
            .concatMap { serverTimeRepository.getServerTime(false) }
            .concatMap { settingsRepository.observeSettings(false) }
            .concatMap { kindsRepository.observeConnectionState(false) }
            .concatMap { cameraRepository.getCameras(false) }
            .ignoreElements()
            .toSingleDefault(sessionState)
            // The add-camera wizard's description is refreshed on the side, so its first step in this
            // session (ApiDescription is made once) finds a newer stored copy; the load waits for nothing.
            .doOnSuccess { wizardSource.loadWizard().subscribeOn(Schedulers.io()).subscribe({}, {}) }
}
