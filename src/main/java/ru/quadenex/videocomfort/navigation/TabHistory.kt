/*
 * Serializable tab-id history, most recent first, holding each id once.
 */
package ru.quadenex.videocomfort.navigation

import java.io.Serializable
import java.util.LinkedList

class TabHistory : Serializable {

    private val stack = LinkedList<Int>()

    fun clear() {
        stack.clear()
    }

    val last: Int
        get() = stack.first

    fun getSize() = stack.size

    /**
     * Needs two entries: drops the front id and returns the one now on top.
     */
    fun popPrevious(): Int {
        stack.pop()
        return stack.peek()
    }

    /**
     * Returns true only for a new id; a repeat, e.g. [2,1] push 1, becomes [1,2] and returns
     * false.
     */
    fun push(entry: Int): Boolean {
        return if (!stack.contains(entry)) {
            stack.push(entry)
            true
        } else {
            stack.remove(entry)
            stack.push(entry)
            false
        }
    }
}
