/*
 * Feeds each camera analysis frame to the Firebase ML Kit barcode detector and reports the outcome
 * through two callbacks the caller supplies. analyze wraps the frame's media image with its
 * rotation converted to a Surface constant, builds a detector limited to Code 128, and sends the
 * asynchronous task's barcode list to onBarcodesDetected or its exception to onError.
 */
package ru.quadenex.videocomfort.gap.screens.key.add

import android.view.Surface
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class BarcodeAnalyzer(
        private val onBarcodesDetected: (List<FirebaseVisionBarcode>) -> Unit,
        private val onError: (Throwable) -> Unit
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy, rotationDegrees: Int) {
        // A frame with no underlying image is skipped, and neither callback is invoked for it.
        imageProxy.image?.let { image ->
            val visionImage = FirebaseVisionImage.fromMediaImage(image, rotationDegrees.toRotationIndex())
            val detector = FirebaseVision.getInstance().run { getVisionBarcodeDetector(createDetectorOptions()) }
            detector.detectInImage(visionImage)
                    .addOnSuccessListener { onBarcodesDetected.invoke(it) }
                    .addOnFailureListener { onError.invoke(it) }
        }
    }

    /**
     * Only Code 128 is enabled, so barcodes in any other format are not reported.
     */
    private fun createDetectorOptions(): FirebaseVisionBarcodeDetectorOptions =
            FirebaseVisionBarcodeDetectorOptions.Builder()
                    .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_CODE_128)
                    .build()

    /**
     * Converts degrees to the Surface rotation constants that fromMediaImage expects: 90 becomes
     * Surface.ROTATION_90, while a value such as 45 throws IllegalArgumentException.
     */
    private fun Int.toRotationIndex() = when (this) {
        0 -> Surface.ROTATION_0
        90 -> Surface.ROTATION_90
        180 -> Surface.ROTATION_180
        270 -> Surface.ROTATION_270
        else -> throw IllegalArgumentException("Not supported")
    }
}
