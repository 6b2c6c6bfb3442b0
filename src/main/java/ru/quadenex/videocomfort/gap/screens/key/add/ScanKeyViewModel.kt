/*
 * Drives the key scanning screen: the first barcode raw value the view reports goes to the
 * interactor's removeDeviceKey, then the screen navigates back. Rescan and dismiss requests go to
 * the view as one-off actions, and cancel, back and retry only navigate back.
 */
package ru.quadenex.videocomfort.gap.screens.key.add

import androidx.lifecycle.MutableLiveData
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import javax.inject.Inject
import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

class ScanKeyViewModel @Inject constructor(
    private val interactor: DeviceKeyInteractor
) : BaseMviViewModel<ScanConstantKeyViewState, ScanKeyViewModel.ScanAction>() {

    /**
     * Set by the first handled barcode and never cleared here, so later detections are dropped.
     */
    private var scannedValue: String? = null

    init {
        postAction(ScanAction.IdleAction)
        MutableLiveData<Any>()
    }

    fun onBarcodesDetected(barcodes: List<FirebaseVisionBarcode>) {
        // An empty list, or a first barcode without a raw value, returns without setting
        // scannedValue.
        val value = barcodes.firstOrNull()?.rawValue ?: return

        // Only the first scanned value is handled
        if (scannedValue != null) return

        scannedValue = value

        interactor.removeDeviceKey(value)

        navigateBack()
    }

    fun onCancelClick() {
        navigateBack()
    }

    fun onBackClick() {
        navigateBack()
    }

    /**
     * The scanning flag only turns on here; nothing in this class turns it off.
     */
    fun startScanning() {
        setState(currentState().withScanning(true))
    }

    fun onRetryClick() {
        navigateBack()
    }

    fun onRescanClick() {
        postAction(ScanAction.RescanAction)
    }

    fun onDismissClick() {
        postAction(ScanAction.DismissAction)
    }

    override fun initialState(): ScanConstantKeyViewState {
        return ScanConstantKeyViewState()
    }

    sealed class ScanAction {
        object IdleAction : ScanAction()
        object DismissAction : ScanAction()
        object RescanAction : ScanAction()
    }
}
