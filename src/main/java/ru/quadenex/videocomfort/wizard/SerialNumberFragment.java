/*
 * Collects the camera serial number, prefilling the field from the wizard settings on first
 * creation. On an action whose flags are hidden, a non-empty serial is saved and passed to the
 * base class. An empty serial instead reveals an error in the animator's message panel, and typing
 * hides that panel again. A global layout listener pads the bottom of the content container by the
 * space its children leave unused. The listener is removed in onDestroyView before the view
 * references are dropped.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.R;

public class SerialNumberFragment extends WizardFragment implements LoadingScreen {

	/**
	 * Container whose bottom padding the layout listener adjusts; it is null once the view is
	 * destroyed.
	 */
	ViewGroup contentContainer;
	private EditText serialInput;
	private ViewAnimator animator;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_serial, container, false);
	}

	@Override
	public void onDestroyView() {
		// The listener is detached before the container is nulled, so no later layout pass reaches
		// it.
		contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		super.onDestroyView();
		contentContainer = null;
		serialInput = null;
		animator = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		hideKeyboard(serialInput);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);

		showSecondaryButton();
		setClickHandler(view.findViewById(R.id.action_button));

		contentContainer = view.findViewById(R.id.contentContainer);
		contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

		serialInput = view.findViewById(R.id.serial_number_input);
		if (bundle == null) {
			String serial = wizardSettings.serialNumber;
			// A null serial leaves the field empty.
			if (serial != null) {
				serialInput.append(serial);
			}
		}
		serialInput.addTextChangedListener(inputWatcher);
		animator = view.findViewById(R.id.animator);
	}

	@Override
	public void processAction(@NonNull WizardFlags flags) {
		if (flags.isHidden()) {
			String serial = serialInput.getText().toString();
			if (!TextUtils.isEmpty(serial)) {
				// The serial is saved only when non-empty, so the earlier value survives an empty
				// attempt.
				wizardSettings.serialNumber = serial;
				super.processAction(flags);
			} else {
				((TextView) animator.findViewById(android.R.id.message)).setText(R.string.wf_serial_not_empty);
				// Child 1 shows the message panel, and child 0, set by the text watcher, hides it
				// again.
				animator.setDisplayedChild(1);
			}
		} else {
			super.processAction(flags);
		}
	}

	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			ViewGroup container = contentContainer;
			// Once the view is destroyed the container is null and the pass is skipped.
			if (container != null) {
				// Free space is the container height minus every child's height. For example, 800
				// minus children of 300 and 200 leaves 300 px of bottom padding; a negative result
				// is clamped to 0.
				int height = container.getHeight();
				for (int i = 0; i < contentContainer.getChildCount(); i++) {
					height -= contentContainer.getChildAt(i).getHeight();
				}
				if (height < 0) {
					height = 0;
				}
				contentContainer.setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop(),
						contentContainer.getPaddingRight(), height);
			}
		}
	};

	private final TextWatcher inputWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!TextUtils.isEmpty(serialInput.getText().toString())) {
				animator.setDisplayedChild(0);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// nothing
		}
	};

	@Override
	public String getScreenName() {
		return "serial";
	}
}
