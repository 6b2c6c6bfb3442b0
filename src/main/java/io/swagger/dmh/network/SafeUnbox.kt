/*
 * Turns nullable Int, Long and Boolean values into non-null ones, with null becoming 0, 0L or
 * false. The object's @JvmStatic methods give Java callers static calls, and the top-level
 * extensions give Kotlin callers the same defaults.
 */
package io.swagger.dmh.network

import kotlin.jvm.JvmStatic

object SafeUnbox {
    @JvmStatic
    fun unboxInt(value: Int?) = value ?: 0

    @JvmStatic
    fun unboxBoolean(value: Boolean?) = value == true

    @JvmStatic
    fun unboxLong(value: Long?) = value ?: 0L

    @JvmStatic
    fun unbox(value: Int?) = value ?: 0

    @JvmStatic
    fun unbox(value: Long?) = value ?: 0L

    @JvmStatic
    fun safeUnbox(value: Int?) = value ?: 0

    @JvmStatic
    fun safeUnbox(value: Long?) = value ?: 0L
}

fun Int?.unboxInt() = this ?: 0

fun Long?.unboxLong() = this ?: 0L

fun Int?.unbox() = this ?: 0

fun Long?.unbox() = this ?: 0L

fun Boolean?.unbox() = this == true

fun Int?.safe() = this ?: 0

