/*
 * Null-tolerant visibility helpers and resource shortcuts for View. setGone and setInvisible map a
 * flag to GONE or INVISIBLE, or to VISIBLE, and pass it to setVisibilityInternal, which ignores a
 * null view and writes only when the value changes.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun View?.setGone(gone: Boolean = true) {
    val visibility = if (gone) View.GONE else View.VISIBLE
    setVisibilityInternal(this, visibility)
}

fun View?.setInvisible(invisible: Boolean = true) {
    val visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    setVisibilityInternal(this, visibility)
}

private fun setVisibilityInternal(v: View?, visibility: Int) {
    if (v != null && v.visibility != visibility) {
        v.visibility = visibility
    }
}

/**
 * Delegates to ResourceHelper with the view's own context.
 */
fun View.getColor(@ColorRes color: Int): Int =
    ResourceHelper.getColor(context, color)

fun View.getDrawable(@DrawableRes drawable: Int): Drawable? =
    ResourceHelper.getDrawable(context, drawable)
