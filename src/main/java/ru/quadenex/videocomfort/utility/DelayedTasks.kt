/*
 * Queues runnables on the main-thread Handler after a delay. Each post first clears this handler's
 * pending messages with a code of 0, then queues the runnable unless release has run. Once
 * released, the instance accepts no further posts.
 */
package ru.quadenex.videocomfort.utility

import android.os.Handler
import android.os.Looper
import androidx.annotation.IntRange

/**
 * @apiNote Класс функций Handler и бизнес-их логики
 *
 */
class DelayedTasks constructor(
    @IntRange(from = 0, to = 60000)
    private val requestDelay: Int = 300
) {

    companion object

    private val tag = DelayedTasks::class.java.simpleName
    private val handler = Handler(Looper.getMainLooper())
    private var paused = false

    private fun postDelayedInner(
        runnable: Runnable,
        @IntRange(from = 0, to = 60000)
        delay: Int
    ) {
        cancelPending()
        // paused is only ever set to true, so release cannot be undone.
        if (!paused) handler.postDelayed(runnable, delay.toLong())
    }

    fun postDelayed(
        runnable: Runnable,
        @IntRange(from = 0, to = 60000)
        delay: Int
    ) {
        postDelayedInner(runnable, delay)
    }

    override fun toString(): String {
        return "HandlerHelper{handler=$handler, requestDelay=$requestDelay}"
    }

    fun cancelPending() {
        handler.removeMessages(0)
    }

    fun release() {
        paused = true
        // A null token removes every callback and message of this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
