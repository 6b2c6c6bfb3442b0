/*
 * Static wizard step that inflates the wizard_wifi_already_connected layout. It wires the layout's
 * action button to the shared wizard click handler and reports the screen name
 * "wf-already-connected".
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class SerialNumberPrepareFragment extends WizardFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_wifi_already_connected, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		setClickHandler(view.findViewById(R.id.action_button));
	}

	@Override
	public String getScreenName() {
		return "wf-already-connected";
	}
}
