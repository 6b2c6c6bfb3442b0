// Stand-in for the unserved Firebase ML Vision library: only the members this app calls.
// Decoding is handed to zxing.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Finds barcodes in an image off the calling thread. The task succeeds with every barcode found
 * (an empty list when there is none) and fails only when decoding itself breaks.
 */
public final class FirebaseVisionBarcodeDetector {

    /** One shared worker: the app makes a detector per frame. */
    private static final Executor DECODER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseVisionBarcodeDetector");
        thread.setDaemon(true);
        return thread;
    });

    private final FirebaseVisionBarcodeDetectorOptions options;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return Tasks.call(DECODER, () -> detect(image));
    }

    private List<FirebaseVisionBarcode> detect(FirebaseVisionImage image) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = zxingFormats(options.getFormats());
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.getLuminanceSource()));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>(results.length);
        for (Result result : results) {
            barcodes.add(new FirebaseVisionBarcode(result.getText()));
        }
        return barcodes;
    }

    private static List<BarcodeFormat> zxingFormats(int flags) {
        List<BarcodeFormat> formats = new ArrayList<>();
        if ((flags & FirebaseVisionBarcode.FORMAT_CODE_128) != 0) {
            formats.add(BarcodeFormat.CODE_128);
        }
        return formats;
    }
}
