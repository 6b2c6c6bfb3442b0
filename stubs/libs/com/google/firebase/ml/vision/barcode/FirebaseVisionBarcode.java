// Stand-in for the unserved Firebase ML Vision library: only the members this app calls.
package com.google.firebase.ml.vision.barcode;

import androidx.annotation.Nullable;

/** One barcode found in an image. */
public final class FirebaseVisionBarcode {

    /** Format flag for Code 128; formats are combined as a bit mask in the detector options. */
    public static final int FORMAT_CODE_128 = 1;

    @Nullable
    private final String rawValue;

    FirebaseVisionBarcode(@Nullable String rawValue) {
        this.rawValue = rawValue;
    }

    /** The value as encoded in the barcode, or null when it could not be read as text. */
    @Nullable
    public String getRawValue() {
        return rawValue;
    }
}
