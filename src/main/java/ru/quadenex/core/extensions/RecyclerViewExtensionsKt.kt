/*
 * Uses the completely visible positions reported by the LinearLayoutManager to decide whether the
 * whole list fits on screen. The cast throws if the RecyclerView has a different layout manager or
 * none.
 */
package ru.quadenex.core.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Определяет, полностью ли видно содержимое RecyclerView
 */
fun RecyclerView.isListFullyVisible(
    reverse: Boolean,
): Boolean = with(layoutManager as LinearLayoutManager) {
    val lastPosition = if (itemCount > 0) itemCount - 1 else 0
    val isFirstPositionFullyVisible = findFirstCompletelyVisibleItemPosition() == 0
    val isLastPositionFullyVisible = findLastCompletelyVisibleItemPosition() == lastPosition

    when {
        // Lists with zero or one item count as fully visible.
        lastPosition == 0 -> true
        isLastPositionFullyVisible && !reverse -> false
        isFirstPositionFullyVisible && isLastPositionFullyVisible -> true
        else -> false
    }
}
