/*
 * Saves the login and password from this fragment's arguments through the biometric controller
 * each time it resumes, then wires two views: a button that opens a biometric prompt and a close
 * area that turns the biometric option off. Both choices go through the ViewModel, which records
 * the setting and moves to Ready. The fragment observes that state, showing a dialog on Ready and
 * going back on Idle. The ViewModel needs its repository from onCreate before any click handler
 * runs.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController
import unnamed.AuthStore2
import unnamed.StateViewModel.State
import unnamed.observe

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class FingerprintSuggestionFragment : BaseFragment() {
    @Inject lateinit var userSettingsRepository: AuthStore2
    @Inject lateinit var biometricController: BiometricController

    private lateinit var viewModel: FingerprintSuggestionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it outlives
        // configuration changes as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(FingerprintSuggestionViewModel::class.java)
        // The repository is handed over on every creation, since a restored fragment may get a new
        // ViewModel.
        viewModel.init(userSettingsRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(2131558501, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Arguments are required here; the !! throws if the fragment was created without them.
        val args = FingerprintSuggestionFragmentArgs.fromBundle(arguments!!)
        // Success needs no action; any failure is shown as a dialog, with an empty text when the
        // exception has no message.
        biometricController.saveCredentials(args.login, args.password)
            .subscribe({}, { showDialog(it.message.orEmpty()) })

        requireView().findViewById<Button>(ViewIds.useFingerprintButton)!!
            .setOnClickListener {
                // Only onSuccess and onError act; help and cancel leave the screen unchanged so
                // the user can try again or close it.
                biometricController.authenticate(this, object : BiometricController.AuthCallback{
                    override fun onSuccess() {
                        viewModel.enableBiometric()
                    }

                    override fun onHelp(message: String) {
                    }

                    override fun onCancel() {
                    }

                    override fun onError(code: Int, message: String) {
                        showDialog(message)
                    }
                })
            }

        // Tapping the close area records biometric sign-in as disabled, which still leads to the
        // Ready state.
        requireView().findViewById<ConstraintLayout>(ViewIds.closeLayout)!!
            .setOnClickListener { viewModel.disableBiometric() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not collect duplicate observers.
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: State) {
        when (state) {
            is State.Idle -> goBack()
            is State.Ready -> {
                showDialogRes(2131362417)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
