/*
 * Static wizard step that inflates the wizard_wifi_error_cam_said layout and reports its screen
 * name. It adds no handlers of its own, so all behaviour comes from the base wizard fragment.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class WiFiCameraSaidFragment extends WizardFragment {

	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_wifi_error_cam_said, container, false);
	}

	@Override
	public String getScreenName() {
		return "wf-error-cam-said";
	}
}
