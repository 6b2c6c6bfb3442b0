/*
 * Shows a camera's sensor settings for line crossing, sound, passive infrared and motion
 * detection, and sends every user edit to SensorSettingsViewModel. The base MVI fragment delivers
 * SensorsState values to renderState and SensorsEffect values to handleEffect. renderState changes
 * only view visibility, text and values, while the listeners set in onResume turn view events into
 * view model calls. The initial request is made from onViewCreated, and the retry button makes the
 * same call. The presetSelectedListener field is shared by onResume and renderState, and
 * renderState detaches it while it sets the preset itself.
 */
package ru.quadenex.videocomfort.screens.settings.sensor

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller.FragmentInjectable
import ru.quadenex.videocomfort.network.Preset
import ru.quadenex.videocomfort.widget.PresetsSpinner

class SensorsSettingsFragment : BaseMviFragment<SensorsState, SensorsEffect, SensorSettingsViewModel>(),
        FragmentInjectable {

    /**
     * Navigation arguments; cameraUid is passed to decrementLoading for both the first load and a
     * retry.
     */
    private val args: SensorSettingsFragmentArgs by navArgs()

    override val layoutResId = R.layout.fragment_sensors_edit
    /**
     * Kept in a field so renderState can detach this instance and attach it again around its own
     * preset change.
     */
    private val presetSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            // Reads the spinner's selected value instead of using the position argument i, so the
            // view model gets the spinner's own notion of the selection.
            val presetSpinner = requireView().requireViewById<PresetsSpinner>(R.id.motionDetectionSensitivitySpinner)
            viewModel.setPresetName(presetSpinner.selected)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    /**
     * Listeners are set again on every resume, and each setter replaces the handler already on
     * that view, so repeated resumes do not add handlers.
     */
    override fun onResume() {
        super.onResume()

        requireView().requireViewById<LinearLayout>(R.id.lineCrossingLinearLayout).setOnClickListener {
            viewModel.incrementLoading()
        }

        requireView().requireViewById<SwitchCompat>(R.id.soundDetectionSwitch)
            .setOnCheckedChangeListener { _, isChecked -> viewModel.setSoundEnabled(isChecked) }

        // The up arrow and the close button both call navigateBack.
        requireView().requireViewById<ImageButton>(R.id.up).setOnClickListener { viewModel.navigateBack() }

        // Only the position when the drag ends is sent, so one drag makes one setSoundSensitivity
        // call rather than one call per progress step.
        requireView().requireViewById<SeekBar>(R.id.soundDetectionSensitivitySeekBar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    viewModel.setSoundSensitivity(seekBar.progress)
                }
            })

        requireView().requireViewById<SwitchCompat>(R.id.passiveInfraredSwitch)
            .setOnCheckedChangeListener { _, isChecked -> viewModel.setPassiveInfraredEnabled(isChecked) }

        requireView().requireViewById<LinearLayout>(R.id.motionDetectionRegionsLinearLayout).setOnClickListener {
            viewModel.openMotionDetectionSettings()
        }

        requireView().requireViewById<SwitchCompat>(R.id.motionDetectionSwitch)
            .setOnCheckedChangeListener { _, isChecked -> viewModel.setMotionDetectionEnabled(isChecked) }

        // Tapping anywhere on the row opens the spinner's dropdown, the same as tapping the
        // spinner itself.
        requireView().requireViewById<LinearLayout>(R.id.motionDetectionSensitivityLinearLayout).setOnClickListener {
            val spinner = requireView().requireViewById<PresetsSpinner>(R.id.motionDetectionSensitivitySpinner)
            spinner.performClick()
        }

        val spinner = requireView().requireViewById<PresetsSpinner>(R.id.motionDetectionSensitivitySpinner)
        spinner.setOnItemSelectedListener(presetSelectedListener)

        // Retry repeats the first-load call with the same camera uid from the navigation
        // arguments.
        requireView().requireViewById<Button>(R.id.retryButton).setOnClickListener {
            viewModel.decrementLoading(args.cameraUid)
        }
        requireView().requireViewById<Button>(R.id.closeButton).setOnClickListener {
            viewModel.navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation. When saved state exists, as after a rotation, no new
        // request is made. The view model obtained through ViewModelProviders outlives the
        // configuration change.
        if (savedInstanceState == null) {
            viewModel.decrementLoading(args.cameraUid)
        }
    }

    /**
     * Each state kind updates only its own views: Retry updates the retry panel, Loading updates
     * the blocking overlay, and Content updates the sensor sections. A Loading state therefore
     * leaves the last content visible underneath.
     */
    override fun renderState(state: SensorsState) {
        when (state) {
            is SensorsState.Retry -> {
                requireView().requireViewById<View>(R.id.retryLayout).visibility = if (state.isRetry) View.VISIBLE else View.GONE
            }
            is SensorsState.Loading -> {
                requireView().requireViewById<FrameLayout>(R.id.block).visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }
            is SensorsState.Content -> {
                // The warning appears when no sensor is switched on.
                requireView().requireViewById<TextView>(R.id.warningTextView).visibility =
                    if (state.isIdle) View.VISIBLE else View.GONE

                requireView().requireViewById<LinearLayout>(R.id.lineCrossingContainerLinearLayout).visibility =
                    if (state.isLineCrossingDetectionVisible) View.VISIBLE else View.GONE
                // Text is written only while the row is visible, so a hidden row keeps whatever
                // text it last had.
                if (state.isLineCrossingDetectionVisible) {
                    val stringState = if (state.isLineCrossingDetectionEnabled) R.string.new_ui_sensor_is_on else R.string.new_ui_sensor_is_off
                    requireView().requireViewById<TextView>(R.id.lineCrossingStateTextView).setText(stringState)
                }

                requireView().requireViewById<FrameLayout>(R.id.soundDetectionFrameLayout).visibility =
                    if (state.isSoundTriggerSettingsVisible) View.VISIBLE else View.GONE
                if (state.isSoundTriggerSettingsVisible) {
                    // The switch listener stays attached here, so a programmatic change to a
                    // different checked value is also reported through setSoundEnabled.
                    requireView().requireViewById<SwitchCompat>(R.id.soundDetectionSwitch).isChecked = state.isSoundTriggerSettingsChecked

                    requireView().requireViewById<LinearLayout>(R.id.soundDetectionSensitivityLinearLayout).visibility =
                        if (state.isSoundTriggerSettingsChecked) View.VISIBLE else View.GONE
                    requireView().requireViewById<SeekBar>(R.id.soundDetectionSensitivitySeekBar).visibility =
                        if (state.isSoundTriggerSettingsChecked) View.VISIBLE else View.GONE

                    // A null progress is shown as 0. The seek bar is only updated while sound
                    // detection is checked.
                    if (state.isSoundTriggerSettingsChecked) {
                        requireView().requireViewById<SeekBar>(R.id.soundDetectionSensitivitySeekBar).progress =
                            state.soundDaySensitivityProgress ?: 0
                    }
                }

                requireView().requireViewById<LinearLayout>(R.id.passiveInfraredLinearLayout).visibility =
                    if (state.isPassiveInfraredVisible) View.VISIBLE else View.GONE
                if (state.isPassiveInfraredVisible) {
                    requireView().requireViewById<SwitchCompat>(R.id.passiveInfraredSwitch).isChecked = state.isPassiveInfraredChecked
                }

                requireView().requireViewById<FrameLayout>(R.id.motionDetectionContainerFrameLayout).visibility =
                    if (state.isMotionDetectionVisible) View.VISIBLE else View.GONE
                if (state.isMotionDetectionVisible) {
                    requireView().requireViewById<SwitchCompat>(R.id.motionDetectionSwitch).isChecked = state.isMotionDetectionChecked
                    requireView().requireViewById<LinearLayout>(R.id.motionDetectionContainerLinearLayout).visibility =
                        if (state.isMotionDetectionChecked) View.VISIBLE else View.GONE
                    // For example, with motion detection checked and
                    // isMotionDetectionRegionsConfigured false, the regions row reads the "off"
                    // string.
                    if (state.isMotionDetectionChecked) {
                        val stringState = if (!state.isMotionDetectionRegionsConfigured) R.string.new_ui_sensor_is_off
                        else R.string.new_ui_sensor_is_on
                        requireView().requireViewById<TextView>(R.id.motionDetectionRegionsStateTextView).setText(stringState)
                    }

                    // Exactly one of these two is visible: the priority text when there is no
                    // preset name, and the sensitivity row when there is one.
                    requireView().requireViewById<TextView>(R.id.motionDetectionPriorityTextView).visibility =
                        if (state.motionDetectionPresetName == null) View.VISIBLE else View.GONE
                    requireView().requireViewById<LinearLayout>(R.id.motionDetectionSensitivityLinearLayout).visibility =
                        if (state.motionDetectionPresetName != null) View.VISIBLE else View.GONE
                    if (state.motionDetectionPresetName != null) {
                        val spinner = requireView().requireViewById<PresetsSpinner>(R.id.motionDetectionSensitivitySpinner)
                        // The list is assigned before findPreset runs, because findPreset searches
                        // spinner.presets and must see this state's list.
                        spinner.presets = state.motionDetectionPresetList
                        // Detached so that applying the state's preset is not reported back as a user selection
                        spinner.setOnItemSelectedListener(null)
                        spinner.preset = findPreset(state.motionDetectionPresetName!!)
                        spinner.setOnItemSelectedListener(presetSelectedListener)
                    }
                }
            }
        }
    }

    /**
     * Looks the name up in the spinner's current presets. If the name is not there, for example
     * "night" with an empty list, it returns a new Preset built from that name and the eco preset
     * string.
     */
    private fun findPreset(presetName: String): Preset {
        return requireView().requireViewById<PresetsSpinner>(R.id.motionDetectionSensitivitySpinner)
            .presets?.find { it.name == presetName } ?:
                Preset(presetName, getString(R.string.new_ui_preset_eco))
    }

    override fun handleEffect(effect: SensorsEffect) {
        when (effect) {
            // Each effect maps to one string resource shown through showMessageRes.
            SensorsEffect.ErrorMessageEffect -> {
                showMessageRes(R.string.otherError)
            }
            SensorsEffect.InfoMessageEffect -> {
                showMessageRes(R.string.operation_done)
            }
        }
    }

    /**
     * The view model is scoped to this fragment through the injected factory, so it lives as long
     * as the fragment, across recreation.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory) =
                ViewModelProviders.of(this, factory).get(SensorSettingsViewModel::class.java)
}
