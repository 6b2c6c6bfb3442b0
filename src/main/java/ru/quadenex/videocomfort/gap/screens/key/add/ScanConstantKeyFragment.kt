/*
 * Shows a full-screen camera preview that scans barcodes and passes them to ScanKeyViewModel,
 * following an MVI loop in which the view model emits actions and states. An IdleAction starts the
 * camera permission request, and accepting it calls startScanning. A state with scanning set makes
 * renderState post startCamera onto the texture view. startCamera binds a CameraX preview and a
 * BarcodeAnalyzer, running on a single background executor, to this fragment's lifecycle, and
 * onDestroyView unbinds both and stops the executor.
 */
package ru.quadenex.videocomfort.gap.screens.key.add

import android.Manifest
import android.graphics.Matrix
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout
import com.kotlinpermissions.KotlinPermissions
import java.util.concurrent.Executors
import javax.inject.Inject
import ru.quadenex.core.extensions.CastHelper
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment

class ScanConstantKeyFragment : BaseMviFragment<ScanConstantKeyViewState, ScanKeyViewModel.ScanAction, ScanKeyViewModel>() {

    override val layoutResId: Int = 2131558512

    /**
     * Runs BarcodeAnalyzer off the main thread, one frame at a time, and is shut down in
     * onDestroyView.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    @Inject
    lateinit var intentUtils: CastHelper

    /**
     * ACQUIRE_LATEST_IMAGE hands the analyzer the newest frame rather than queueing older ones.
     * The target resolution is the display's real size in pixels.
     */
    private fun createImageAnalysisConfig(): ImageAnalysisConfig {
        // getRealMetrics counts the system bar areas, which matches the full-screen flags set in
        // onResume. The display is read from the texture view, so the view must already be
        // attached.
        val metrics = DisplayMetrics().also { requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.display.getRealMetrics(it) }
        return ImageAnalysisConfig.Builder().apply {
            setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
            setTargetRotation(requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.display.rotation)
            setTargetResolution(Size(metrics.widthPixels, metrics.heightPixels))
        }.build()
    }

    /**
     * Uses the back camera. The rotation comes from the activity's default display rather than
     * from the texture view's display.
     */
    private fun createPreviewConfig(): PreviewConfig {
        val metrics = DisplayMetrics().also { requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.display.getRealMetrics(it) }
        return PreviewConfig.Builder().apply {
            setLensFacing(CameraX.LensFacing.BACK)
            setTargetRotation(requireActivity().windowManager.defaultDisplay.rotation)
            setTargetResolution(Size(metrics.widthPixels, metrics.heightPixels))
        }.build()
    }

    private fun setupCloseButton() {
        requireView().findViewById<ImageView>(R.id.fragment_scan_constant_key_button_close)!!.setOnClickListener { viewModel.onBackClick() }
    }

    /**
     * Posting defers camera startup until the texture view has been attached and laid out. Each
     * later layout change recomputes the preview transform.
     */
    private fun setupViews() = with(requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!) {
        post { startCamera() }
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateTransform() }
        requireView().findViewById<MaskableFrameLayout>(R.id.fragmentScanConstantKeyContainerBarcodeOverlay)!!.visibility = View.VISIBLE
    }

    private fun onRetry() = viewModel.onRetryClick()

    private fun onDismiss() = viewModel.onDismissClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
    }

    /**
     * The immersive flags apply only while this screen is resumed, and onPause clears them before
     * leaving.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    override fun onPause() {
        requireActivity().window.decorView.systemUiVisibility = 0
        super.onPause()
    }

    /**
     * Permission outcomes map to view model calls: accepted starts scanning, denied calls
     * onCancelClick, and permanently denied calls onRescanClick.
     */
    private fun requestCameraPermissions() {
        KotlinPermissions.with(requireActivity()).apply {
            permissions(Manifest.permission.CAMERA)
            onAccepted { viewModel.startScanning() }
            onDenied { viewModel.onCancelClick() }
            onForeverDenied { viewModel.onRescanClick() }
        }.ask()
    }

    /**
     * Keeps the bound Preview so the flash toggle can switch the torch on and off.
     */
    private class FlashToggleListener(private val preview: Preview) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            preview.enableTorch(isChecked)
        }
    }

    private fun startCamera() {
        val preview = Preview(createPreviewConfig()).apply {
            // Runs each time CameraX supplies new preview output. Re-adding the view at index 0
            // keeps it lowest in the parent's drawing order, beneath the overlay.
            setOnPreviewOutputUpdateListener {
                // Re-attach the texture view so it picks up the new surface texture
                with(requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!) {
                    val parent = parent as ViewGroup
                    parent.removeView(requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew))
                    parent.addView(requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew), 0)
                    setSurfaceTexture(it.surfaceTexture)
                }
                updateTransform()
            }
        }
        val imageAnalyzer = ImageAnalysis(createImageAnalysisConfig()).apply {
            setAnalyzer(cameraExecutor, BarcodeAnalyzer(
                    onBarcodesDetected = { barcodes -> viewModel.onBarcodesDetected(barcodes) },
                    onError = { it.printStackTrace() }
            ))
        }
        // Binding to the fragment's lifecycle starts and stops both use cases together with it.
        CameraX.bindToLifecycle(this, preview, imageAnalyzer)

        // The flash toggle is wired only after the preview exists, so changing it before the
        // camera starts has no effect.
        requireView().findViewById<ToggleButton>(R.id.fragmentScanConstantKeyToggleButtonFlash)!!.setOnCheckedChangeListener(FlashToggleListener(preview))
    }

    /**
     * Counter-rotates the preview about the view's centre. For a 1080x1920 view at ROTATION_90,
     * the view rotates by -90 degrees around (540, 960). An unrecognised rotation returns early
     * and keeps the previous transform.
     */
    private fun updateTransform() {
        val centerX = requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.width / 2f
        val centerY = requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.height / 2f
        val rotationDegrees = when (requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }
        val matrix = Matrix().apply { postRotate(-rotationDegrees.toFloat(), centerX, centerY) }
        requireView().findViewById<TextureView>(R.id.fragmentScanConstantKeyCameraTextureVew)!!.setTransform(matrix)
    }

    /**
     * Unbinding first stops frame delivery. shutdownNow then interrupts any analysis still running
     * on the executor.
     */
    override fun onDestroyView() {
        CameraX.unbindAll()
        if (!cameraExecutor.isTerminated && !cameraExecutor.isShutdown) cameraExecutor.shutdownNow()
        super.onDestroyView()
    }

    override fun renderState(state: ScanConstantKeyViewState) {
        // Each state with scanning set triggers camera setup through setupViews.
        if (state.scanning) setupViews()
    }

    /**
     * IdleAction asks for camera permission. RescanAction shows a dialog whose positive button
     * calls onRetryClick and whose negative button calls onDismissClick. DismissAction opens the
     * app's system settings through intentUtils.
     */
    override fun handleAction(action: ScanKeyViewModel.ScanAction) {
        when (action) {
            is ScanKeyViewModel.ScanAction.IdleAction -> requestCameraPermissions()
            is ScanKeyViewModel.ScanAction.RescanAction -> MaterialDialog(requireContext())
                    .title(2131886200)
                    .message(2131886198)
                    .positiveButton(2131886197) { onRetry() }
                    .negativeButton(2131886199) { onDismiss() }
                    .show()
            is ScanKeyViewModel.ScanAction.DismissAction -> requireContext().apply {
                intentUtils.openAppSettings(this)
            }
        }
    }

    /**
     * The view model is scoped to this fragment and built with the injected factory.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider.Factory): ScanKeyViewModel =
            ViewModelProviders.of(this, viewModelProvider).get(ScanKeyViewModel::class.java)

    companion object
}
