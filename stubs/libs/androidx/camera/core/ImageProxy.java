// Stand-in for the unserved CameraX alpha API (androidx.camera.core): only the members this app
// calls. There is no camera under the Robolectric host: binding records state, and no frames or
// preview output are produced.
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.Nullable;

/** One camera frame handed to an {@link ImageAnalysis.Analyzer}. */
public interface ImageProxy {

    /** The frame as an {@link Image}, or null when the frame has none. */
    @Nullable
    Image getImage();
}
