// Stand-in for the unserved Firebase ML Vision library: only the members this app calls.
package com.google.firebase.ml.vision.barcode;

/** Which barcode formats the detector looks for; no format set means every format. */
public final class FirebaseVisionBarcodeDetectorOptions {

    private final int formats;

    private FirebaseVisionBarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    int getFormats() {
        return formats;
    }

    public static final class Builder {

        private int formats;

        /** @param formats one or more {@code FirebaseVisionBarcode.FORMAT_*} flags, or-ed together */
        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(formats);
        }
    }
}
