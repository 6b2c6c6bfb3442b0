// Stand-in for the unserved CameraX alpha API (androidx.camera.core): only the members this app
// calls. There is no camera under the Robolectric host: binding records state, and no frames or
// preview output are produced.
package androidx.camera.core;

import android.util.Size;

/** Settings of a {@link Preview}. */
public final class PreviewConfig {

    final CameraX.LensFacing lensFacing;
    final int targetRotation;
    final Size targetResolution;

    private PreviewConfig(Builder builder) {
        lensFacing = builder.lensFacing;
        targetRotation = builder.targetRotation;
        targetResolution = builder.targetResolution;
    }

    public static final class Builder {

        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private int targetRotation;
        private Size targetResolution;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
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

        public PreviewConfig build() {
            return new PreviewConfig(this);
        }
    }
}
