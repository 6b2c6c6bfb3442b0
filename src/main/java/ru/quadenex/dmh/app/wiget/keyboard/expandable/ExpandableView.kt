/*
 * Slides a panel vertically in and out over 300 ms and tells listeners each time its state
 * changes. It starts recorded as expanded yet invisible, and the toggle in onFinishInflate slides
 * it down, so after inflation it ends collapsed and hidden. Toggles made while either animation is
 * running are ignored.
 */
package ru.quadenex.dmh.app.wiget.keyboard.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.quadenex.dmh.app.wiget.keyboard.ResizableRelativeLayout

abstract class ExpandableView(context: Context, attr: AttributeSet) : ResizableRelativeLayout(context, attr) {

    private val listeners = ArrayList<ExpandableStateListener>()
    private var state = ExpandableState.EXPANDED

    val isExpanded: Boolean
        get() = state == ExpandableState.EXPANDED

    init {
        visibility = View.INVISIBLE
    }

    fun toggle() {
        if (state == ExpandableState.EXPANDING || state == ExpandableState.COLLAPSING) return

        // Only the collapse uses this offset, while expanding always returns translationY to 0.
        val expectedHeight = calculateHeight(500)

        when (state) {
            ExpandableState.COLLAPSED -> {
                setState(ExpandableState.EXPANDING)
                // Made visible before the slide starts so the panel is seen moving in.
                visibility = View.VISIBLE
                animate()
                    .translationY(0f)
                    .setDuration(300)
                    .withEndAction {
                        setState(ExpandableState.EXPANDED)
                    }
                    .start()
            }

            ExpandableState.EXPANDED -> {
                setState(ExpandableState.COLLAPSING)
                animate()
                    .translationY(expectedHeight.toFloat())
                    .setDuration(300)
                    .withEndAction {
                        setState(ExpandableState.COLLAPSED)
                        // Hidden only after the slide ends, so the panel stays visible while
                        // moving out.
                        visibility = View.INVISIBLE
                    }
                    .start()
            }

            ExpandableState.COLLAPSING,
            ExpandableState.EXPANDING -> return
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        toggle()
    }

    fun addListener(listener: ExpandableStateListener) {
        listeners.add(listener)
    }

    private fun setState(state: ExpandableState) {
        this.state = state
        listeners.forEach { it.onExpandableStateChanged(state) }
    }
}
