/*
 * Thin wrappers over ContextCompat, Resources and LayoutInflater. getColor needs a non-null
 * context, and the top-level getDrawable delegates to the object's version. @JvmStatic exposes the
 * object's two functions as static methods to Java callers.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resources read through a context that may be gone: without a context a string reads as empty
 * and a drawable as null.
 */
object ResourceHelper {

    @ColorInt
    @JvmStatic
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    @JvmStatic
    fun getDrawable(context: Context?, @DrawableRes drawable: Int): Drawable? =
        context?.let { ContextCompat.getDrawable(it, drawable) }
}

/**
 * The vararg is spread into the string's format arguments, and orEmpty() turns a null result into
 * an empty string.
 */
fun getString(context: Context?, @StringRes id: Int, vararg args: Any): String =
    context?.getString(id, *args).orEmpty()

fun getDrawable(context: Context?, @DrawableRes id: Int): Drawable? = ResourceHelper.getDrawable(context, id)

/**
 * quantity selects the plural form for the current locale, and args fill that form's placeholders.
 */
fun getQuantityString(context: Context?, @PluralsRes id: Int, quantity: Int, vararg args: Any): String =
    context?.resources?.getQuantityString(id, quantity, *args).orEmpty()

/**
 * If root is given, it supplies layout params. With attachToRoot true, the view is added to root
 * and root is returned instead of the inflated view.
 */
fun Context.inflate(@LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(this).inflate(layoutId, root, attachToRoot)
