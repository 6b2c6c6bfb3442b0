/*
 * Lets the user enter an RTSP stream address. A URL and an error message may arrive in the wizard
 * arguments; each is applied once to the view and then cleared. Before an action whose flags are
 * hidden can proceed, the trimmed input must match the platform web URL pattern and use the rtsp
 * scheme. When another step replaces this one, the current input is copied into that step's
 * arguments. While the screen is started, the window's soft input mode is set to adjust nothing,
 * and on stop it is set to pan.
 */
package ru.quadenex.videocomfort.wizard;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.SessionState;

public class StartRtspFragment extends WizardFragment {

	EditText urlInput;
	ViewAnimator animator;

	@Inject SessionState cameraStore;
	String prefilledUrl;
	String errorMessage;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read only on first creation, so on recreation these fields stay null.
		if (savedInstanceState == null) {
			WizardArguments arguments = getWizardArguments();
			errorMessage = arguments.getErrorMessage();
			prefilledUrl = arguments.getUrl();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_start_rtsp, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		urlInput.removeTextChangedListener(urlWatcher);
		urlInput = null;
		animator = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		// If the field is focused when the screen starts, the keyboard is opened for it.
		if (urlInput.isFocused()) {
			showKeyboard(urlInput);
		}
		Window window = getActivity().getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

	}

	@Override
	public void onStop() {
		super.onStop();
		hideKeyboard(urlInput);
		Window window = getActivity().getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);

		showPrimaryButton();
		showSecondaryButton();
		urlInput = view.findViewById(R.id.url_edit);

		if (!TextUtils.isEmpty(prefilledUrl)) {
			urlInput.setText(prefilledUrl);
			// Cleared so a view recreated later keeps what the user typed rather than the
			// passed-in URL.
			prefilledUrl = null;
		}
		urlInput.addTextChangedListener(urlWatcher);
		urlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// The Done key triggers the rapid-config button's navigation. Returning true
					// consumes every editor action, including ones other than Done.
					navigateToResource(R.string.wf_button_rapid_config, 2);
				}
				return true;
			}
		});

		animator = view.findViewById(R.id.animator);
		if (!TextUtils.isEmpty(errorMessage)) {
			((TextView) animator.findViewById(android.R.id.message)).setText(errorMessage);
			// Cleared so the message shows only the first time the view is built.
			errorMessage = null;
			animator.setDisplayedChild(1);
		}
	}

	@Override
	public void goBack() {
		// Back leaves the wizard: to the camera list when any camera exists, otherwise to the
		// host.
		if (!cameraStore.getCameras().isEmpty()) {
			openCameras();
		} else {
			notifyHostBack();
		}
	}

	@Override
	protected void replaceWith(@NonNull WizardFragment fragment, boolean animated) {
		WizardArguments wizardArguments = fragment.getWizardArguments();
		// The next step receives the typed, trimmed address in its arguments before the switch.
		wizardArguments.setUrl(getInputUrl());
		fragment.setWizardArguments(wizardArguments);

		super.replaceWith(fragment, animated);
	}

	@Override
	public void processAction(@NonNull WizardFlags flags) {
		if (flags.isHidden()) {
			// Invalid input keeps the user here and shows the invalid-RTSP message.
			if (isValidRtspUrl(getInputUrl())) {
				super.processAction(flags);
				return;
			}
			((TextView) animator.findViewById(android.R.id.message)).setText(R.string.ws_rtsp_invalid);
			animator.setDisplayedChild(1);
		} else {
			super.processAction(flags);
		}
	}

	@NonNull
	protected String getInputUrl() {
		// Trimming means leading or trailing spaces neither fail validation nor get passed on.
		return urlInput.getText().toString().trim();
	}

	final TextWatcher urlWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!TextUtils.isEmpty(getInputUrl())) {
				animator.setDisplayedChild(0);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// nothing
		}
	};

	private boolean isValidRtspUrl(String url) {
		// Both checks are required. The pattern checks the overall address form, and the scheme
		// check rejects any other scheme, so an http address that matches the pattern still fails.
		return Patterns.WEB_URL.matcher(url).matches() && "rtsp".equalsIgnoreCase(Uri.parse(url).getScheme());
	}

	@Override
	public String getScreenName() {
		return "start-rtsp";
	}
}
