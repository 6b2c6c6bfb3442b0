package ru.quadenex.dmh.app.wiget.bubble

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout

/**
 * Rounded frame of a hint bubble. The "look" (the arrow toward the anchor) is kept as room above
 * the content; the shadow colour is drawn as the outline.
 */
class BubbleLayout(context: Context) : FrameLayout(context) {

    private val shape = GradientDrawable()
    private var lookLength = 0

    init {
        background = shape
    }

    fun setBubbleColor(color: Int) = shape.setColor(color)

    fun setShadowColor(color: Int) = shape.setStroke(1, color)

    fun setBubbleRadius(radius: Int) {
        shape.cornerRadius = radius.toFloat()
    }

    fun setLookLength(length: Int) {
        val previous = lookLength
        lookLength = length
        setPadding(paddingLeft, paddingTop - previous, paddingRight, paddingBottom)
    }

    fun setLookWidth(width: Int) {
        minimumWidth = width
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) =
        super.setPadding(left, top + lookLength, right, bottom)
}
