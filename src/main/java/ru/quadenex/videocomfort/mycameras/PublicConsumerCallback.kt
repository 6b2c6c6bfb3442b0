/*
 * Public Consumer that forwards each accepted value, null included, to the callback.
 */
package ru.quadenex.videocomfort.mycameras

import unnamed.Consumer

class PublicConsumerCallback(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) = callback(value)
}
