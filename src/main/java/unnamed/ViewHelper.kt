/*
 * Provides extension helpers that resolve text, drawables, colors and other values from resources
 * or theme attributes, test whether a color is dark, and measure and pad views. Each theme lookup
 * opens a TypedArray for one attribute, reads index 0 and recycles it in a finally block. For
 * drawables and colors a theme attribute takes precedence over a resource ID, and a color of 0
 * counts as unset. whenMeasured relies on MeasureLayoutListener to defer its callback until the
 * view has a non-zero size.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RestrictTo
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ViewHelper {
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun MaterialDialog.getDialogText(
    @StringRes res: Int? = null,
    @StringRes referenced: Int? = null,
    fromHtml: Boolean = false
  ): CharSequence? {
    // With three arguments this resolves to the Context.getText extension below, so res is
    // preferred over referenced.
    return windowContext.getText(res, referenced, fromHtml)
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun Context.getText(
    @StringRes res: Int?,
    @StringRes referenced: Int?,
    asHtml: Boolean
  ): CharSequence? {
    // res wins over referenced, and when both are null or the chosen ID is 0 the result is null.
    // With asHtml the text is flattened to a String first, so any spans from the resource are
    // dropped before HTML parsing.
    val resId = res ?: referenced ?: 0
    if (resId == 0) return null
    val text = resources.getText(resId)
    if (asHtml) return Html.fromHtml(text.toString())
    return text
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun Context.getDrawable(
    @DrawableRes res: Int? = null,
    @AttrRes referenced: Int? = null,
    fallback: Drawable? = null
  ): Drawable? {
    // An attribute is used even when res is also given. A null from the theme returns the fallback
    // if there is one, otherwise null.
    if (referenced != null) {
      val array = theme.obtainStyledAttributes(intArrayOf(referenced))
      try {
        val result = array.getDrawable(0)
        if (result == null && fallback != null) {
          return fallback
        }
        return result
      } finally {
        array.recycle()
      }
    }
    val resId = res ?: return fallback
    return ContextCompat.getDrawable(this, resId)
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @ColorInt fun Context.getColor(
    @ColorRes res: Int? = null,
    @AttrRes referenced: Int? = null,
    fallback: (() -> Int)? = null
  ): Int {
    if (referenced != null) {
      val array = theme.obtainStyledAttributes(intArrayOf(referenced))
      try {
        // 0 is both the default for a missing attribute and opaque-less black, so either case
        // triggers the fallback.
        val result = array.getColor(0, 0)
        if (result == 0 && fallback != null) {
          return fallback()
        }
        return result
      } finally {
        array.recycle()
      }
    }
    return ContextCompat.getColor(this, res ?: 0)
  }

  /**
   * Obtains an integer value from an attribute of the context's theme.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun Context.getAttrInt(@AttrRes attr: Int, defaultValue: Int): Int {
    val array = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
      return array.getInt(0, defaultValue)
    } finally {
      array.recycle()
    }
  }

  /**
   * Obtains a dimension from an attribute of the context's theme.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun Context.getAttrDimension(
    @AttrRes attr: Int,
    fallback: (() -> Float)?
  ): Float {
    val array = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
      // The fallback is invoked before the lookup, even when the attribute is defined. Without a
      // fallback a missing attribute gives 0f.
      return array.getDimension(0, fallback?.invoke() ?: 0f)
    } finally {
      array.recycle()
    }
  }

  /**
   * Obtains a float value from an attribute of the context's theme.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun Context.getAttrFloat(@AttrRes attr: Int, defaultValue: Float): Float {
    val array = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
      return array.getFloat(0, defaultValue)
    } finally {
      array.recycle()
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun Int.isDark(default: Double = 0.5): Boolean {
    // Computes 1 minus the weighted RGB luminance and ignores alpha. For example, 0xFF808080 gives
    // 128/255 ≈ 0.502, so 0.498 < 0.5 and the result is false. Opaque black gives 1, which is
    // dark, while the value 0 is never dark.
    return if (this == 0) {
      false
    } else 1 - (0.299 * Color.red(this) +
        0.587 * Color.green(this) +
        0.114 * Color.blue(this)) / 255 >= default
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun <T : View> T.getDimensionPixelSize(@DimenRes res: Int) =
    context.resources.getDimensionPixelSize(res)

  /**
   * Sets text and hint colors of the text view from the given theme attributes,
   * where they are specified and resolve to a non-zero color.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun apply(
    view: TextView?,
    context: Context,
    @AttrRes attrText: Int?,
    @AttrRes attrHint: Int? = null
  ) {
    if (view == null || (attrText == null && attrHint == null)) return
    if (attrText != null) {
      // The named argument selects the extension above, which returns 0 here for an unset
      // attribute.
      val color = context.getColor(referenced = attrText)
      if (color != 0) {
        view.setTextColor(color)
      }
    }
    if (attrHint != null) {
      val color = context.getColor(referenced = attrHint)
      if (color != 0) {
        view.setHintTextColor(color)
      }
    }
  }

  /** Gets the number of pixels by which the text height exceeds the measured height of this TextView.  */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun TextView.getTextOverflowHeight(): Int {
    val paint = paint
    val fontMetrics = paint.fontMetrics
    // ascent is negative, so this difference is the full line height. With ascent -30 and descent
    // 8 that is 38, and a measured height of 30 yields 8.
    val textHeight = fontMetrics.descent - fontMetrics.ascent
    return if (textHeight > measuredHeight) (textHeight - measuredHeight).toInt() else 0
  }

  /** Executes a function when view is measured.  */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun <T : View> T.whenMeasured(callback: (view: T) -> Unit) {
    // An already measured view gets the callback synchronously; otherwise the callback waits for a
    // layout pass.
    if (measuredWidth > 0 && measuredHeight > 0) {
      callback(this)
    } else {
      viewTreeObserver
          .addOnGlobalLayoutListener(MeasureLayoutListener(this, callback))
    }
  }

  /** Get the current screen display size in pixels.  */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun WindowManager.getScreenSize(): Pair<Int, Int> {
    val displaySize = Point()
    defaultDisplay.getSize(displaySize)
    return Pair(displaySize.x, displaySize.y)
  }

  internal class MeasureLayoutListener<T : View>(
    private val root: T,
    private val callback: (view: T) -> Unit
  ) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
      // lastWidth starts null, so the first sized pass fires. The callback fires again whenever
      // the width changes, and the listener is removed only on a later pass with an unchanged
      // width.
      if (lastWidth == root.measuredWidth) {
        // Width unchanged since the last callback; stop listening
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
      } else if (root.measuredWidth > 0 && root.measuredHeight > 0 &&
          lastWidth != root.measuredWidth) {
        lastWidth = root.measuredWidth
        callback(root)
      }
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun <T : View> T?.setPaddingIfChanged(
    left: Int = this?.paddingLeft ?: 0,
    top: Int = this?.paddingTop ?: 0,
    right: Int = this?.paddingRight ?: 0,
    bottom: Int = this?.paddingBottom ?: 0
  ) {
    // Omitted sides default to the current padding, so padding 8 on all sides with top = 16 calls
    // setPadding(8, 16, 8, 8). A null receiver passes this check, but the safe call does nothing.
    if (this == null ||
        left != this.paddingLeft ||
        top != this.paddingTop ||
        right != this.paddingRight ||
        bottom != this.paddingBottom) {
      this?.setPadding(left, top, right, bottom)
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun requireResourceOrValue(argName: String, value: Any?, resId: Int?) {
    // Either argument alone is enough; an exception is thrown only when both are null.
    if (resId == null && value == null) {
      throw IllegalArgumentException("$argName: You must specify a resource ID or literal value")
    }
  }
}
