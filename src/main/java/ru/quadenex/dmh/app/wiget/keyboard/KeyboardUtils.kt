/*
 * Static helpers that hide the system soft keyboard and convert dp to pixels.
 */
package ru.quadenex.dmh.app.wiget.keyboard

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {

	companion object {

		fun hideSoftKeyboard(context: Context, view: View) {
			// With no window token the view is not attached to a window, and the call is skipped.
			if (view.windowToken != null) {
				val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}

		fun dpToPx(context: Context, dp: Int): Int {
			val resource = context.getResources()
			// Unit 0 is COMPLEX_UNIT_PX, so applyDimension returns dp unchanged. The result is dp
			// times density, truncated: 10 dp at density 2.5 gives 25.
			return (TypedValue.applyDimension(0, dp.toFloat(), resource.displayMetrics) * resource.displayMetrics.density).toInt()
		}
	}
}
