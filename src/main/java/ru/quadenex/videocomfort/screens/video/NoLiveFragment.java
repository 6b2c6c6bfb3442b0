/*
 * Picks the camera for this screen, then navigates on at once with
 * VideoNavDirections.actionOnly(). The camera is tried in order from the uid saved in instance
 * state, the last camera uid in AppPreferences, and the first camera in SessionState. A start time
 * is kept only from the source whose camera was found. The choice is written back to preferences
 * when it differs from the stored uid, and a camera with owner permission also becomes the shared
 * SelectedCamera.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import io.swagger.server.network.models.CameraType;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ToolbarScreen;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SelectedCamera;
import ru.quadenex.videocomfort.model.SessionState;

public class NoLiveFragment extends BaseFragment implements ToolbarScreen {
    @Inject SessionState cameraRepository;
    @Inject SelectedCamera cameraSelection;

    @Nullable String cameraUid;
    @Nullable Double startTime;
    @Nullable CameraType camera;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing key yields null here, and the later steps then fall back to preferences.
            cameraUid = (String)savedInstanceState.getSerializable("CAMERA_UID");
            startTime = (Double)savedInstanceState.getSerializable("START");
        }

        if (cameraUid != null)
            camera = CameraHelper.findCameraByUid(cameraRepository, cameraUid);

        // A saved uid whose camera no longer exists also lands here, so its saved start time is
        // replaced.
        if (camera == null) {
            cameraUid = AppPreferences.getLastCameraUid();
            if (cameraUid != null) {
                camera = CameraHelper.findCameraByUid(cameraRepository, cameraUid);
                // The stored start time is taken only if the stored uid still resolves to a
                // camera.
                startTime = camera != null ? AppPreferences.getStartTime() : null;
            } else {
                startTime = null;
            }
        }

        // Подстраховка.
        if (camera == null) {
            startTime = null;
            List<CameraType> list = cameraRepository.getCameras();

            if (!list.isEmpty()) {
                camera = list.get(0);
                cameraUid = camera.getUid();
            } else {
                cameraUid = null;
            }
        }

        // The comparison ignores case, so a uid differing only in letter case is not rewritten.
        // With no camera at all, nothing is stored.
        if ((camera != null) && (cameraUid != null) && !cameraUid.equalsIgnoreCase(AppPreferences.getLastCameraUid())) {
            AppPreferences.setLastCameraUid(cameraUid);
            AppPreferences.setStartTime(startTime);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Cameras without owner permission are shown by name only and don't change the shared
        // selection.
        if (camera != null && camera.isOwnerPermission()) {
            cameraSelection.camera = camera;
        }

        // The layout is inflated through a dark-theme wrapper, so its views use AppTheme_Dark
        // whatever the activity theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme_Dark);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        return localInflater.inflate(R.layout.fragm_no_live, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putSerializable("CAMERA_UID", cameraUid);
        outState.putSerializable("START", startTime);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != camera) {
            //noinspection ConstantConditions
            ((TextView)view.findViewById(R.id.title)).setText(camera.getName());
        }
        navigateTo(VideoNavDirections.actionOnly());
    }

}
