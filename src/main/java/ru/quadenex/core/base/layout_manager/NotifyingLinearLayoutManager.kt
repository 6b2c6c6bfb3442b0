/*
 * A vertical, non-reversed LinearLayoutManager that reports to its owner each time RecyclerView
 * finishes a layout pass.
 */
package ru.quadenex.core.base.layout_manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NotifyingLinearLayoutManager(
    context: Context,
    private val onLaydownCallback: () -> Unit,
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Called after the super call, so the callback runs once the layout state is final.
        onLaydownCallback()
    }
}
