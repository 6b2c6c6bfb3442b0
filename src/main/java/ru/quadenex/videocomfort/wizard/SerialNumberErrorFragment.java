/*
 * Shows the serial number entry again with its message panel already displayed, so the user can
 * correct the serial. The field is prefilled from the wizard settings on first creation, and
 * typing replaces the message with a numbers-only hint. On an action whose flags are hidden, the
 * typed text is saved to the settings. If it is non-empty, bit 1 is set on the flags before the
 * base class handles them; an empty entry shows a not-empty error instead.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class SerialNumberErrorFragment extends WizardFragment {

	private EditText serialInput;
	private TextView errorText;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_serial_error, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		serialInput = null;
		errorText = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the keyboard when the screen leaves the foreground.
		hideKeyboard(serialInput);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		showSecondaryButton();
		setClickHandler(view.findViewById(R.id.go_button));
		serialInput = view.findViewById(R.id.serial_number_input);

		// Prefills only on first creation; with a saved bundle the field keeps its own restored
		// text.
		if (bundle == null) {
			serialInput.setText(wizardSettings.serialNumber);
		}
		serialInput.addTextChangedListener(inputWatcher);

		ViewAnimator animator = view.findViewById(R.id.animator);
		// Child 1 of the animator is the message panel, shown from the start on this screen.
		animator.setDisplayedChild(1);
		errorText = animator.findViewById(android.R.id.message);
	}

	@Override
	public void processAction(@NonNull WizardFlags flags) {
		if (flags.isHidden()) {
			// The text is stored before the empty check, so an empty entry also overwrites the
			// earlier serial.
			wizardSettings.serialNumber = serialInput.getText().toString();
			if (!TextUtils.isEmpty(wizardSettings.serialNumber)) {
				flags.flags |= 1;
				super.processAction(flags);
			} else {
				errorText.setText(R.string.wf_serial_not_empty);
			}
		} else {
			super.processAction(flags);
		}
	}

	private final TextWatcher inputWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Any non-empty text swaps the current message for the numbers-only hint.
			if (!TextUtils.isEmpty(serialInput.getText().toString())) {
				errorText.setText(R.string.wf_must_be_numbers);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// nothing
		}
	};

	@Override
	public String getScreenName() {
		return "serial-error";
	}
}
