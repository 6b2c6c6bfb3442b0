// Stand-in for the unserved CameraX alpha API (androidx.camera.core): only the members this app
// calls. There is no camera under the Robolectric host: binding records state, and no frames or
// preview output are produced.
package androidx.camera.core;

import android.util.Size;

/** Settings of an {@link ImageAnalysis}. */
public final class ImageAnalysisConfig {

    final ImageAnalysis.ImageReaderMode imageReaderMode;
    final int targetRotation;
    final Size targetResolution;

    private ImageAnalysisConfig(Builder builder) {
        imageReaderMode = builder.imageReaderMode;
        targetRotation = builder.targetRotation;
        targetResolution = builder.targetResolution;
    }

    public static final class Builder {

        private ImageAnalysis.ImageReaderMode imageReaderMode = ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE;
        private int targetRotation;
        private Size targetResolution;

        public Builder setImageReaderMode(ImageAnalysis.ImageReaderMode mode) {
            this.imageReaderMode = mode;
            return this;
        }

        /** @param rotation one of {@code Surface.ROTATION_*} */
        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageAnalysisConfig build() {
            return new ImageAnalysisConfig(this);
        }
    }
}
