/*
 * Applies per-camera low traffic mode changes on a background thread of its own. setLowTrafficMode
 * may be called from any thread: it drops any still-pending request for the same camera and queues
 * the new one, so rapid toggles collapse to the latest value. handleMessage then updates the
 * camera found in the session state. It broadcasts CameraUpdated only when the stored live flag
 * actually changes.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.CameraType;

import java.util.Objects;

import javax.inject.Inject;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.broadcast.CameraUpdated;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;

@ApplicationScope
public final class LowTrafficModeHandler extends Handler {
    private static final String TAG = LowTrafficModeHandler.class.getSimpleName();
    private static final int MSG_SET = 1;

    private final SessionState cameraStore;

    @NonNull
    private static Looper createLooper() {
        // The thread must be started before getLooper, which waits until the looper exists.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        return thread.getLooper();
    }

    @Inject
    public LowTrafficModeHandler(@NonNull SessionState cameraStore) {
        super(createLooper());
        this.cameraStore = cameraStore;
    }

    private static void updateLowTrafficMode(
            @NonNull SessionState cameraStore,
            @NonNull String cameraId,
            boolean lowTrafficMode
    ) {
        CameraType foundCamera = CameraHelper.findCameraByUid(cameraStore, cameraId);
        // All four conditions must hold: the camera is found, tariff options are present, low
        // traffic mode is enabled, and the live value differs from the request. A null live value
        // counts as different.
        if (foundCamera != null
                && foundCamera.getTariffOptions() != null
                && Boolean.TRUE.equals(foundCamera.getLowTrafficModeEnabled())
                && !Objects.equals(foundCamera.getLowTrafficModeLive(), lowTrafficMode)) {
            foundCamera.setLowTrafficModeLive(lowTrafficMode);
            new CameraUpdated().setCameraUid(cameraId).send();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SET:
                updateLowTrafficMode(cameraStore, (String) msg.obj, intToBoolean(msg.arg1));
                break;

            default:
                super.handleMessage(msg);
        }
    }

    public synchronized void setLowTrafficMode(@NonNull String cameraId, boolean lowTrafficMode) {
        // interned so that removeMessages matches the same object
        String _cameraId = cameraId.intern();

        removeMessages(MSG_SET, _cameraId);
        // arg1 carries the flag as 1 or 0, which intToBoolean decodes in handleMessage.
        sendMessage(obtainMessage(MSG_SET, booleanToInt(lowTrafficMode), 0, _cameraId));
    }

    private static int booleanToInt(boolean b) {
        return b ? 1 : 0;
    }

    private static boolean intToBoolean(int i) {
        return i != 0;
    }
}
