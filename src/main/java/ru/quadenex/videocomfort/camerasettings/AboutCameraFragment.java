/*
 * Shows read-only details of one camera. The camera uid comes from the fragment arguments, the
 * camera is looked up in the injected session state, and its model, firmware, IP, MAC, name,
 * serial number and agent version fill the layout's text views. The description field shows an
 * external link built from the context.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.dmh.R;
import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.CameraArgs;
import ru.quadenex.videocomfort.utility.ExternalLinks;

public class AboutCameraFragment extends BaseFragment {

    @Inject SessionState cameraModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_cameraabout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the session has no camera with this uid, every text view keeps its layout default,
        // but the up button below still gets its click handler.
        CameraType camera = CameraHelper.findCameraByUid(cameraModel, getCameraArgs().getCameraUid());
        if (camera != null) {
            ((TextView) view.findViewById(R.id.description)).setText(ExternalLinks.getExternalLink(getContext()));
            ((TextView) view.findViewById(R.id.camera_model)).setText(camera.getModel());
            ((TextView) view.findViewById(R.id.firmware_value)).setText(camera.getFirmwareVersion());
            ((TextView) view.findViewById(R.id.ip_value)).setText(camera.getIp());
            ((TextView) view.findViewById(R.id.mac_value)).setText(camera.getMac());
            ((TextView) view.findViewById(R.id.name)).setText(camera.getName());
            ((TextView) view.findViewById(R.id.sn_value)).setText(camera.getSn());
            ((TextView) view.findViewById(R.id.server_value)).setText(camera.getAgentVersion());
        }
        setClickHandler(view.findViewById(R.id.up));
    }

    @NonNull
    public CameraArgs getCameraArgs() {
        return new CameraArgs(getArguments());
    }
}
