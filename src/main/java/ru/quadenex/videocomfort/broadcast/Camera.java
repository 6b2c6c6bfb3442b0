/*
 * Base for local broadcasts about one camera, which store its identifier under the "camera_uid"
 * extra. The static reader takes that identifier from any received Intent, and the setter returns
 * this so calls can chain up to send().
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class Camera extends Broadcast {

    protected Camera(@NonNull String action) {
        super(action);
    }

    @NonNull
    public static String getCameraUidFrom(@NonNull Intent intent) {
        return intent.getStringExtra("camera_uid");
    }

    @NonNull
    public String getCameraUid() {
        return getStringExtra("camera_uid");
    }


    public Camera setCameraUid(@NonNull String cameraUid) {
        putExtra("camera_uid", cameraUid);
        return this;
    }
}
