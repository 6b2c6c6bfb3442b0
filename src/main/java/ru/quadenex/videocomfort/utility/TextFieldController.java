/*
 * Base helper around an EditText that supports a one-shot select-all. setTextAndSelectAll arms a
 * flag, and the first focus after that clears it. When that focus is lost, the select-all setting
 * is turned off and the selection collapses to its end. Any text change clears the flag through
 * the watcher. bindView must run before any other method, because every method uses editText.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public abstract class TextFieldController
{
	protected EditText editText;
	protected boolean selectOnFocus;
	/**
	 * Remembered so subclasses can read the last visibility set through setVisibility.
	 */
	protected int visibility = View.VISIBLE;

	private final TextWatcher textWatcher = new TextWatcher()
	{
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		public void afterTextChanged(Editable s)
		{
		}

		// Fires for every text change, so any edit, typed or set in code, clears the pending
		// select-all.
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			resetSelectOnFocus();
		}
	};

	protected void bindView(View view)
	{
		editText = (EditText) view;

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			// Marks a focus session that began with select-all, so the blur cleanup runs once.
			boolean selectedOnFocus;

			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (selectOnFocus && hasFocus)
				{
					selectedOnFocus = true;
					// The flag is cleared on entry, so select-all applies to this focus only.
					resetSelectOnFocus();
				}

				if (selectedOnFocus && !hasFocus)
				{
					selectedOnFocus = false;
					// Later focuses keep the caret where it lands, and collapsing to the selection
					// end leaves no highlighted text behind.
					editText.setSelectAllOnFocus(false);
					int endSelection = editText.getSelectionEnd();
					editText.setSelection(endSelection, endSelection);
				}
			}
		});

		editText.addTextChangedListener(textWatcher);
	}

	public void setTextAndSelectAll(String t)
	{
		selectOnFocus = true;
		editText.setSelectAllOnFocus(true);
		// setSelectAllOnFocus only acts on the next focus, so a field that already has focus is
		// selected right away.
		if (editText.hasFocus())
		{
			editText.selectAll();
		}
	}

	public void resetSelectOnFocus()
	{
		selectOnFocus = false;
	}

	public boolean isEditFocused()
	{
		return editText.isFocused();
	}

	public void requestEditFocus()
	{
		editText.requestFocus();
	}

	public void setEditorActionListener(TextView.OnEditorActionListener listener)
	{
		editText.setOnEditorActionListener(listener);
	}

	public String getText()
	{
		return editText.getText().toString();
	}

	public int getVisibility()
	{
		return visibility;
	}

	public void setText(String text)
	{
		editText.setText(text);
	}

	public void setVisibility(int visibility)
	{
		this.visibility = visibility;
		this.editText.setVisibility(this.visibility);
	}

	public void setTransformationMethod(TransformationMethod method)
	{
		int s = editText.getSelectionStart();
		int e = editText.getSelectionEnd();
		// The watcher is detached so any text callbacks from the swap do not clear the
		// select-on-focus state. The selection saved above is restored afterwards.
		editText.removeTextChangedListener(textWatcher);
		editText.setTransformationMethod(method);
		editText.setSelection(s, e);
		editText.addTextChangedListener(textWatcher);
	}

	public void hideKeyboard(Context context)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard for the window this field is attached to.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
