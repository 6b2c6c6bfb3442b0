/*
 * Drops a RecyclerView's adapter whenever the view leaves its window; reattaching does not restore
 * it.
 */
package ru.quadenex.videocomfort.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.clearAdapterOnDetach() = addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        adapter = null
    }

    override fun onViewAttachedToWindow(v: View) {
    }
})
