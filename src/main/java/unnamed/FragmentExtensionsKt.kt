/*
 * Fragment shortcuts for strings, plurals, drawables and layout inflation, each routed through the
 * fragment's activity.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.string(@StringRes id: Int, vararg obj: Any): String = getString(activity, id, *obj)

fun Fragment.drawable(@DrawableRes id: Int): Drawable? = getDrawable(activity, id)

fun Fragment.quantityString(@PluralsRes pluralResId: Int, quantity: Int, vararg args: Any): String =
    getQuantityString(activity, pluralResId, quantity, *args)

@JvmOverloads
fun Fragment.inflate(@LayoutRes layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View? =
    activity?.inflate(layoutId, root, attachToRoot)
