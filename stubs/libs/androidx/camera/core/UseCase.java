// Stand-in for the unserved CameraX alpha API (androidx.camera.core): only the members this app
// calls. There is no camera under the Robolectric host: binding records state, and no frames or
// preview output are produced.
package androidx.camera.core;

/** What can be bound to a lifecycle with {@link CameraX#bindToLifecycle}. */
public abstract class UseCase {

    UseCase() {
    }
}
