/*
 * Converts dp to pixels with the display density and truncates the result, so 3 dp at density 1.5
 * gives 4.
 */
package ru.quadenex.dmh.app.wiget.bubble

import android.content.Context
import android.util.TypedValue

object BubbleUtils {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context?.resources?.displayMetrics).toInt()
}
