/*
 * Module-internal lifecycle Observer that forwards every changed value, null included, to the
 * callback.
 */
package ru.quadenex.videocomfort.mycameras

import androidx.lifecycle.Observer

internal class ChangeObserverAdapter(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = callback(t)
}
