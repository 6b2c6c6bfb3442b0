/*
 * Wizard screen that shows the name and serial number of the camera in the shared camera holder.
 * It inflates its layout and passes the go_login view to the wizard click handler. It then writes
 * both values as HTML text into the view tagged with a string resource, with empty strings
 * standing in when no camera is held.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.swagger.dmh.R;
import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.LoadingScreen;

public class AlreadyExistsFragment extends WizardFragment implements LoadingScreen {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558685, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CameraType camera = cameraHolder.camera;
        // A null camera is only logged here. The ternaries below then substitute empty strings, so
        // setHtmlText still gets both arguments and the screen renders.
        if (camera == null) {
            logClassName();
        }

        setClickHandler(view.findViewById(R.id.go_login));

        String name = camera != null ? camera.getName() : "";
        String serialNumber = camera != null ? camera.getSn() : "";
        // The target view is found by its tag text, not by id, so the layout must carry a view
        // whose tag equals that string resource.
        BaseFragment.setHtmlText(view.findViewWithTag(getString(2131886813)), name, serialNumber);
    }

    @Override
    public String getScreenName() {
        return "already-have";
    }
}
