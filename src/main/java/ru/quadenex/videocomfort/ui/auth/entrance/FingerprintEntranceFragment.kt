/*
 * Signs the user in with biometrics when the fragment resumes. On success, saved credentials are
 * loaded off the main thread and exchanged for an SSO session through the public API. The session
 * id and token are then stored in the settings, a login is tracked and a dialog is shown. Errors,
 * cancels and the close control show a different dialog, and the close control also turns
 * biometrics off through the view model.
 */
package ru.quadenex.videocomfort.ui.auth.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Single
import io.swagger.server.model.ResponseSession
import io.swagger.server.model.V2vcSessionsSsoCreateParams
import io.swagger.server.rxapi.PublicApi
import javax.inject.Inject
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.SsoConstants
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.metrics.CompositeMetrics
import ru.quadenex.videocomfort.metrics.MetricsProperty
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionViewModel
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController
import unnamed.AppSettings
import unnamed.AuthStore2
import unnamed.IoScheduler
import unnamed.MainThreadScheduler
import unnamed.isNotNullOrBlank

@RequiresApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
class FingerprintEntranceFragment : BaseFragment() {
	private lateinit var viewModel: FingerprintSuggestionViewModel
	@Inject lateinit var userSettingsRepository: AuthStore2
	@Inject lateinit var rxPublicApi: PublicApi
	@Inject lateinit var metrics: CompositeMetrics
	@Inject lateinit var biometricController: BiometricController
	@Inject lateinit var authDataRepository: AppSettings

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	 viewModel = ViewModelProviders.of(this).get(FingerprintSuggestionViewModel::class.java)
		// Handed the repository on every creation, so a ViewModel created anew after the
		// process was restored also holds it.
		viewModel.init(userSettingsRepository)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// The container is passed only for layout parameters; the view is not attached to it here.
		return inflater.inflate(2131558500, container, false)
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, so each return to the fragment starts a new prompt and sets a
		// new close listener.
		biometricController.authenticate(this, object :BiometricController.AuthCallback {
			override fun onSuccess() {
				// Credential loading and session creation form one chain, so a failure in either
				// step reaches the same error handler below.
				addDisposable(biometricController.loadCredentials()
						.subscribeOn(unnamed.IoScheduler.io())
						.observeOn(unnamed.MainThreadScheduler.main())
						.flatMap { credentials -> createSsoSession(credentials.login, credentials.password) }
						.subscribe({ response ->
							authDataRepository.setSessionId(response.id)
							authDataRepository.setVcToken(response.token)
							metrics.trackLogin()
							showDialogRes(2131362417)
						}, { error ->
							if (error is BiometricController.BiometricException) {
								// A biometric failure shows the dialog only for code 13; any other
								// error type always shows it, and every failure is reported.
								if (error.code == 13) showDialogRes(2131363009)
							} else showDialogRes(2131363009)
							hideProgress()
							metrics.sendException(MetricsProperty.Exception.LOGIN, error)
						}))
			}

			override fun onError(code: Int, errorText: String) {
				MaterialDialog(requireContext()).show {
					positiveButton(2131886238)
					title(2131886404)
					cancelable(false)
					message(text = errorText)
					positiveButton(click = {
						showDialogRes(2131363009)
					})
					show()
				}
			}

			override fun onHelp(help: String) {

			}

			override fun onCancel() {
				showDialogRes(2131363009)
			}
		})

		// The !! throws if the inflated layout lacks this id.
		requireView().findViewById<ConstraintLayout>(ViewIds.closeLayout)!!.setOnClickListener {
			viewModel.disableBiometric()
			showDialogRes(2131363009)
		}

	}

	/**
	 * Blank values are left unset rather than sent: with an empty email, only the device name, the
	 * password and the SSO name are filled in.
	 */
	fun createSsoSession(email: String, password: String): Single<ResponseSession> {
		val params = V2vcSessionsSsoCreateParams()
		val deviceName = android.os.Build.MODEL
		if (deviceName.isNotNullOrBlank()) params.deviceName = deviceName
		if (email.isNotNullOrBlank()) params.email = email
		if (password.isNotNullOrBlank()) params.password = password
		params.ssoName = SsoConstants.defaultSsoName

		// singleOrError fails the Single if the API stream completes empty or emits more than one
		// item.
		return rxPublicApi.v2VcSessionsSsoCreate(params)
				.subscribeOn(IoScheduler.io())
				.observeOn(MainThreadScheduler.main())
				.singleOrError()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
