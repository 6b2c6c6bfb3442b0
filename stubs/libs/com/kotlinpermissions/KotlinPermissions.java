// Stand-in for the unserved KotlinPermissions library (com.kotlinpermissions): only the members
// this app calls.
package com.kotlinpermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through the activity and reports the outcome: every permission
 * granted goes to onAccepted; otherwise the refused ones go to onDenied, or to onForeverDenied
 * when the system will not ask again (no rationale is to be shown after a refusal).
 */
public final class KotlinPermissions {

    private KotlinPermissions() {
    }

    public static PermissionCore with(@NonNull FragmentActivity activity) {
        return new PermissionCore(activity);
    }

    /** Receives the permissions of one outcome. */
    public interface PermissionCallback {
        void onResult(@NonNull List<String> permissions);
    }

    public static final class PermissionCore {

        private final FragmentActivity activity;
        private final List<String> permissions = new ArrayList<>();
        @Nullable
        private PermissionCallback onAccepted;
        @Nullable
        private PermissionCallback onDenied;
        @Nullable
        private PermissionCallback onForeverDenied;

        PermissionCore(FragmentActivity activity) {
            this.activity = activity;
        }

        public PermissionCore permissions(@NonNull String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public PermissionCore onAccepted(@NonNull PermissionCallback callback) {
            this.onAccepted = callback;
            return this;
        }

        public PermissionCore onDenied(@NonNull PermissionCallback callback) {
            this.onDenied = callback;
            return this;
        }

        public PermissionCore onForeverDenied(@NonNull PermissionCallback callback) {
            this.onForeverDenied = callback;
            return this;
        }

        /** Reports at once when everything is already granted; otherwise the system is asked. */
        public void ask() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                report(new ArrayList<>(permissions), new ArrayList<>(), new ArrayList<>());
                return;
            }
            // A headless fragment asks once it is attached, and FragmentActivity routes the
            // result back to it. The commit is not immediate, so ask() may run inside a
            // fragment callback.
            FragmentManager manager = activity.getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.core = this;
            fragment.toAsk = missing.toArray(new String[0]);
            manager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
        }

        void onResult(String[] asked, int[] grantResults) {
            List<String> grantedNow = new ArrayList<>();
            for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedNow.add(asked[i]);
                }
            }
            // A cancelled request comes back empty: what is not granted by then counts as refused.
            List<String> accepted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> foreverDenied = new ArrayList<>();
            for (String permission : permissions) {
                if (grantedNow.contains(permission)
                        || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    accepted.add(permission);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    denied.add(permission);
                } else {
                    foreverDenied.add(permission);
                }
            }
            report(accepted, denied, foreverDenied);
        }

        private void report(List<String> accepted, List<String> denied, List<String> foreverDenied) {
            if (denied.isEmpty() && foreverDenied.isEmpty()) {
                if (onAccepted != null) {
                    onAccepted.onResult(accepted);
                }
                return;
            }
            if (!denied.isEmpty() && onDenied != null) {
                onDenied.onResult(denied);
            }
            if (!foreverDenied.isEmpty() && onForeverDenied != null) {
                onForeverDenied.onResult(foreverDenied);
            }
        }
    }

    /** Asks on behalf of a {@link PermissionCore} and removes itself once answered. */
    public static final class RequestFragment extends Fragment {

        static final String TAG = "com.kotlinpermissions.RequestFragment";
        static final int REQUEST_CODE = 23;

        @Nullable
        PermissionCore core;
        @Nullable
        String[] toAsk;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (core == null || toAsk == null) {
                // Re-created by the system: the asker is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            PermissionCore answered = core;
            core = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (answered != null) {
                answered.onResult(permissions, grantResults);
            }
        }
    }
}
