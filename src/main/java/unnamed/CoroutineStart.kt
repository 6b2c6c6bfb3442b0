/*
 * Starts coroutine bodies directly on the caller's thread, reaching kotlinx.coroutines internals
 * through the suppressed visibility checks. startUndispatchedOrReturn runs a block as an
 * AbstractCoroutine's body and returns its value or COROUTINE_SUSPENDED; the startCoroutine
 * overloads run a suspend lambda against a Continuation and route its result or exception there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <T, R> AbstractCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    // Links this coroutine to its parent job before the body runs.
    initParentJob()
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed state, so it takes the same completion path as a
        // returned value.
        CompletedExceptionally(e)
    }
    return when (result) {
        COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> if (makeCompletingOnce(result) !== COMPLETING_WAITING_CHILDREN) {
            when (val state = this.state) {
                is CompletedExceptionally -> throw recoverStackTrace(state.cause, this)
                else -> state.unboxState()
            }
        } else {
            COROUTINE_SUSPENDED
        }
    }
}

fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the context's thread-local elements for the first step; the finally restores
        // them even when the body throws.
        val oldState = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldState)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to the completion, not to the
        // caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // A body that finished without suspending is resumed here; a suspended one resumes the
    // completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}

fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldState = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldState)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}
