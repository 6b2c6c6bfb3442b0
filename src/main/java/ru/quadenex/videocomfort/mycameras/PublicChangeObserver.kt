/*
 * Public lifecycle Observer that forwards each changed value to the callback.
 */
package ru.quadenex.videocomfort.mycameras

import androidx.lifecycle.Observer

class PublicChangeObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = callback(value)
}
