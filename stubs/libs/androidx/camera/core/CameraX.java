// Stand-in for the unserved CameraX alpha API (androidx.camera.core): only the members this app
// calls. There is no camera under the Robolectric host: binding records state, and no frames or
// preview output are produced.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps which use cases are bound to which lifecycle. A use case stays bound until
 * {@link #unbindAll()} or until its lifecycle is destroyed. Call on the main thread.
 */
public final class CameraX {

    public enum LensFacing { BACK }

    private static final Map<UseCase, LifecycleOwner> BOUND = new LinkedHashMap<>();

    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind use cases to a destroyed lifecycle");
        }
        for (UseCase useCase : useCases) {
            LifecycleOwner current = BOUND.get(useCase);
            if (current != null && current != owner) {
                throw new IllegalStateException("Use case already bound to another lifecycle");
            }
        }
        boolean observed = BOUND.containsValue(owner);
        for (UseCase useCase : useCases) {
            BOUND.put(useCase, owner);
        }
        if (!observed) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        unbindOwner(source);
                    }
                }
            });
        }
    }

    public static void unbindAll() {
        BOUND.clear();
    }

    /** Whether the use case is bound to a lifecycle now. */
    public static boolean isBound(UseCase useCase) {
        return BOUND.containsKey(useCase);
    }

    private static void unbindOwner(LifecycleOwner owner) {
        List<UseCase> ofOwner = new ArrayList<>();
        for (Map.Entry<UseCase, LifecycleOwner> entry : BOUND.entrySet()) {
            if (entry.getValue() == owner) {
                ofOwner.add(entry.getKey());
            }
        }
        for (UseCase useCase : ofOwner) {
            BOUND.remove(useCase);
        }
    }
}
