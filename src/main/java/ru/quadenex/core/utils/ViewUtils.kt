/*
 * Toggles visibility, enabled state and the soft keyboard for Android views, converts dp to pixels
 * and tints images, all as stateless static helpers. hide, show and setVisible all go through
 * applyVisibility, which hides views with GONE and skips null entries.
 */
package ru.quadenex.core.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object ViewUtils {

    @JvmStatic
    fun hide(vararg views: View) {
        setVisible(false, *views)
    }

    @JvmStatic
    fun show(vararg views: View) {
        setVisible(true, *views)
    }

    @JvmStatic
    fun setVisible(visible: Boolean, vararg views: View?) {
        applyVisibility(visible, View.GONE, *views)
    }

    @JvmStatic
    private fun applyVisibility(visible: Boolean, @Visibility hiddenVisibility: Int, vararg views: View?) {
        for (view in views) {
            if (view == null) continue

            val isVisible = isVisible(view)
            // The condition reduces to isVisible != visible, so visibility is written only when it
            // must change. An INVISIBLE view already counts as hidden, so hiding it leaves it
            // INVISIBLE rather than switching it to GONE.
            if ((!isVisible || !visible) && (isVisible || visible)) {
                view.visibility = if (visible) View.VISIBLE else hiddenVisibility
            }
        }
    }

    @JvmStatic
    fun isVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    @JvmStatic
    fun setEnabledRecursive(enabled: Boolean, vararg views: View?) {
        for (v in views) {
            if (v == null) continue

            // For image views the drawable is dimmed instead of the view itself
            if (v is ImageView) {
                val drawable = v.drawable
                // 0x4d out of 0xff is 77/255, about 30% opacity, which matches the 0.3f alpha used
                // for other views.
                drawable?.setAlpha(if (enabled) 0xff else 0x4d)
            } else if (v is ViewGroup) {
                val numChildren = v.childCount
                for (i in 0 until numChildren) {
                    // A group's own alpha is left unchanged. Only its descendants are dimmed, and
                    // the group itself is still enabled or disabled below.
                    ViewUtils.setEnabledRecursive(enabled, v.getChildAt(i))
                }
            } else {
                v.alpha = if (enabled) 1f else 0.3f
            }
            v.isEnabled = enabled
        }
    }

    @JvmStatic
    fun setKeyboardVisible(visible: Boolean, v: View?) {
        if (v == null) return

        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding goes through the view's window token rather than the view itself.
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses the system display density, not the context's own, and toInt truncates. For
        // example, 16 dp at density 2.75 gives 44.0, which becomes 44 px.
        val px = dp * (displayMetrics.density)
        return px.toInt()
    }

    @JvmStatic
    fun tintImage(view: ImageView?, @ColorRes color: Int) {
        // A null view is a no-op. The color is a resource id that is resolved through the view's
        // context before it is applied.
        view?.setColorFilter(ContextCompat.getColor(view.context, color))
    }

    /**
     * Limits the hidden state passed to applyVisibility to GONE or INVISIBLE. It is checked only
     * at compile time because retention is SOURCE.
     */
    @IntDef(value = [View.GONE, View.INVISIBLE])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Visibility
}
