/*
 * Module-internal Consumer that passes each accepted value straight to the callback.
 */
package ru.quadenex.videocomfort.mycameras

import unnamed.Consumer

internal class ConsumerCallback(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) = callback(value)
}
