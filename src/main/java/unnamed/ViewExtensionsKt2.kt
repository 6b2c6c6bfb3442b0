/*
 * View helpers for inflating layouts, reading layout direction, checking visibility and aligning
 * text to the start or end. Calls that need API 17 sit behind a JELLY_BEAN_MR1 check.
 */
package unnamed

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * Inflates without attaching, so root only supplies layout params; the inflated view is then cast
 * to whatever T the caller expects.
 */
fun <T> ViewGroup.inflate2(@LayoutRes layoutRes: Int, root: ViewGroup? = this): T = LayoutInflater.`from`(context).inflate(layoutRes, root, false) as T

/**
 * Below API 17 this always reports left-to-right.
 */
fun <T : View> T.isRtl(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
} else
    false

/**
 * A Button counts only if it is VISIBLE and its trimmed text is not blank; any other view only
 * needs to be VISIBLE.
 */
fun <T : View> T.isVisibleWithText(): Boolean {
    when (this) {
        is Button -> {
            if (visibility != View.VISIBLE)
                return false

            if (text.trim().isBlank())
                return false
        }

        else -> if (visibility != View.VISIBLE)
            return false
    }

    return true
}

fun <T : View> T.isNotVisibleWithText(): Boolean = !isVisibleWithText()

fun TextView.alignStart() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
    }

    // Gravity is set on every API level, so older devices still get start alignment with vertical
    // centring.
    gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
}

fun TextView.alignEnd() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        textAlignment = TextView.TEXT_ALIGNMENT_VIEW_END
    }
    gravity = android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL
}
