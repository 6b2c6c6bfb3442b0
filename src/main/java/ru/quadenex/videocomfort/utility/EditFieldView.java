/*
 * Wraps a bound EditText with three companion views: a background, a hint and a title.
 * setTextAndSelectAll swaps in a highlight background and shows the hint. resetSelectOnFocus
 * restores both. The base controller calls resetSelectOnFocus on every text change and on the
 * first focus after a select-all, so the overridden version here runs at those moments.
 */
package ru.quadenex.videocomfort.utility;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class EditFieldView extends TextFieldController
{
	private View backgroundView;
	private View hintView;
	private TextView textView;

	private Drawable defaultBackground;
	private Drawable highlightBackground;

	public EditFieldView(View view, int textViewId, int backgroundViewId, int hintViewId, int titleViewId, int highlightColor)
	{
		bindView(view.findViewById(textViewId));

		backgroundView = view.findViewById(backgroundViewId);
		hintView = view.findViewById(hintViewId);
		textView = view.findViewById(titleViewId);

		// Whatever background the view has at construction is kept, and reset puts exactly that
		// drawable back.
		defaultBackground = backgroundView.getBackground();
		highlightBackground = new ColorDrawable(highlightColor);
	}

	@SuppressWarnings("deprecation")
	public void setEnabledState(boolean isEnabled)
	{
		editText.setEnabled(isEnabled);
		textView.setEnabled(isEnabled);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setTextAndSelectAll(String t)
	{
		super.setTextAndSelectAll(t);

		backgroundView.setBackground(highlightBackground);
		// The hint follows the controller's remembered visibility, so a field set to GONE keeps
		// its hint GONE too.
		hintView.setVisibility(visibility);
		// The string goes to the title view. The edit field's own text is not set here.
		textView.setText(t);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void resetSelectOnFocus()
	{
		super.resetSelectOnFocus();

		backgroundView.setBackground(defaultBackground);
		// A GONE field drops the hint from layout entirely. Otherwise the hint is made INVISIBLE,
		// which hides it but keeps its space.
		if (visibility == View.GONE)
		{
			hintView.setVisibility(View.GONE);
		}
		else
		{
			hintView.setVisibility(View.INVISIBLE);
		}
	}
}
