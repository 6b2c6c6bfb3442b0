package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The fragment's string resource, formatted with the given arguments.
 */
fun Fragment.formatString(@StringRes resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

fun Fragment.stringRes(@StringRes resId: Int): String = getString(resId)

/**
 * The text, or [default] when it is null.
 */
fun String?.safe(default: String = ""): String = this ?: default
