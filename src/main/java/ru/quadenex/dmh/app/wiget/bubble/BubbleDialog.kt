/*
 * The setters only store state that build and show read later. build needs a layout set first;
 * without one it returns and the dialog gets no content view. show recomputes the window position
 * from the anchor's screen location on each call. With no anchor set, the dialog opens at the
 * window's default position.
 */
package ru.quadenex.dmh.app.wiget.bubble

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Hint bubble shown next to an anchor view: [build] puts the content into the layout, [showAt]
 * or [setAnchor] + [show] place it below (or above) the anchor, moved by the offset.
 */
class BubbleDialog(context: Context) : Dialog(context) {

    enum class Position { TOP, BOTTOM }

    private var bubbleLayout: BubbleLayout? = null
    private var content: TextView? = null
    private var anchor: View? = null
    private var position = Position.BOTTOM
    private var offset = 0

    fun setBubbleLayout(layout: BubbleLayout?) {
        bubbleLayout = layout
    }

    fun setBubbleTextView(textView: TextView?) {
        content = textView
    }

    fun setBubbleContent(textView: TextView) = setBubbleTextView(textView)

    fun setPositions(position: Position) {
        this.position = position
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setAnchor(view: View) {
        anchor = view
    }

    fun build() {
        val layout = bubbleLayout ?: return
        // A text view that already has a parent is not added again, so calling build twice does
        // not make addView throw.
        content?.let { if (it.parent == null) layout.addView(it) }
        (layout.parent as? ViewGroup)?.removeView(layout)
        setContentView(layout)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showAt(view: View) {
        setAnchor(view)
        show()
    }

    override fun show() {
        anchor?.let { view ->
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // The height is measured with no constraints and matters only for TOP. Without a
            // layout the anchor's height is used.
            val bubbleHeight = bubbleLayout?.let { it.measure(unspecified, unspecified); it.measuredHeight } ?: view.height
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.TOP or Gravity.START
                // The offset shifts only the horizontal position.
                x = location[0] + offset
                // Anchor at y 300 with height 48 gives 348 for BOTTOM. With a bubble height of
                // 120, TOP gives 180.
                y = if (position == Position.BOTTOM) location[1] + view.height else location[1] - bubbleHeight
            }
        }
        super.show()
    }
}
