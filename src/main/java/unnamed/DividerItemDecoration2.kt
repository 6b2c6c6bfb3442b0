/*
 * Draws a drawable divider under every visible RecyclerView row, spanning the list's width inside
 * its horizontal padding.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration2(context: Context, drawableRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * Stays null when the resource yields no drawable, and drawing then does nothing.
     */
    private var divider: Drawable? = null

    init {
        divider = ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * Runs after the children are drawn, so dividers paint over them, the last row included. A
     * child bottom of 200 with margin 8 and a 2px drawable gives bounds 208 to 210.
     */
    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider?.let { drawable ->
                drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
    }
}
