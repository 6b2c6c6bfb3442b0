/*
 * Wizard error step that inflates the Wi-Fi error layout. It fills the result message as HTML,
 * passing the label and value of the wizard settings' current choice as format arguments.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

public class WiFiErrorFragment extends WizardFragment {

	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_wifi_error, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both values are read from wizardSettings.choice, so a choice must be set before this
		// step opens.
		BaseFragment.setHtmlText(view.findViewById(R.id.result_message),
				new Object[]{wizardSettings.choice.label, wizardSettings.choice.value});
	}

	@Override
	public String getScreenName() {
		return "wf-error";
	}
}
