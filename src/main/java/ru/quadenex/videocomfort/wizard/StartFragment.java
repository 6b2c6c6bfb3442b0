/*
 * First wizard screen, showing the title and compatible models of the model range selected in the
 * wizard component. It takes the activity-scoped wizard view model on creation. Back is always
 * intercepted: it opens the camera list when the session already has cameras and otherwise passes
 * back to the host.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.SessionState;

public class StartFragment extends WizardFragment {
	
	private WizardModel viewModel;
	@Inject SessionState cameraStore;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view model is scoped to the activity, so every fragment of that activity gets the
		// same instance.
		viewModel = ViewModelProviders.of(getActivity()).get(WizardModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_start, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);

		showPrimaryButton();
		
		ApiDescription.ModelRange model = wizardComponent.getSelectedModel();
		String cameraModels = model.getCameraModels();
		// With no compatible models listed, the label is hidden rather than shown empty.
		if (TextUtils.isEmpty(cameraModels)) {
			view.findViewById(R.id.compatible_models).setVisibility(View.GONE);
		} else {
			setTextIfPresent((TextView) view.findViewById(R.id.compatible_models), cameraModels);
		}
		setTextIfPresent((TextView) view.findViewById(R.id.model_name), model.getTitle());
	}

	@Override
	protected boolean shouldInterceptBack() {
		if (!cameraStore.getCameras().isEmpty()) {
			openCameras();
		} else {
			notifyHostBack();
		}
		// Both branches report the back press as handled.
		return true;
	}

	@Override
	public String getScreenName() {
		return "start";
	}
}
