/*
 * Hosts the screen for managing a camera's recording archive. Its static starters launch it only
 * when permitted. startIfArchivable and startForCamera check RolePermissions against the session,
 * while startWithUid relies on the caller's boolean and passes the camera uid as the CAMERA_UID
 * extra. onCreate picks which ManageArchiveFragment to add depending on that extra. The screen
 * slides up when opened and slides down when finishing.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import io.swagger.dmh.R;

import ru.quadenex.videocomfort.activity.BaseActivity;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.CameraArgs;

public class ManageArchiveActivity extends BaseActivity {
    @Inject
    SessionState camera;

    /**
     * This starter adds no CAMERA_UID extra, so onCreate falls back to
     * ManageArchiveFragment.newInstance.
     */
    public static void startIfArchivable(@NonNull final Context context, @NonNull final SessionState cameraInfo) {
        if (RolePermissions.canManageCameraTariff(cameraInfo)) {
            context.startActivity(new Intent(context, ManageArchiveActivity.class));
        }
    }

    public static void startWithUid(@NonNull final Context context, boolean canChangeTariff, @NonNull final String uid) {
        if (canChangeTariff) {
            context.startActivity(new Intent(context, ManageArchiveActivity.class).putExtra("CAMERA_UID", uid));
        }
    }

    public static void startForCamera(@NonNull final Context context, @NonNull final SessionState cameraInfo, @NonNull final String cameraUid) {
        startWithUid(context, RolePermissions.canManageCameraTariff(cameraInfo), cameraUid);
    }

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_recording_mode);
        overridePendingTransition(R.anim.activity_slide_up_in, 0);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second one.
        if (savedState == null) {
            String uid = null;
            if ((null != getIntent())) {
                uid = getIntent().getStringExtra("CAMERA_UID");
            }
            // TextUtils.isEmpty is true for both a missing extra and a zero-length uid. Both cases
            // take the no-argument branch.
            if (!TextUtils.isEmpty(uid)) {
                final CameraArgs args = new CameraArgs();
                args.setCameraUid(uid);
                replaceFragment(ManageArchiveFragment.newInstanceWithParams(args));
            } else {
                replaceFragment(ManageArchiveFragment.newInstance());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home (up) button acts like back, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The slide-down exit animation is used only when the activity is finishing, not when it
        // is merely covered by another one.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.activity_slide_down_out);
        }
    }
}
