package io.swagger.dmh.network

import kotlin.jvm.JvmStatic

/**
 * Nulls collapse to defaults, so a missing value can't be told apart from a real 0 or false.
 */
object SafeUnbox {
    @JvmStatic
    fun unboxInt(value: Int?) = value ?: 0

    /**
     * Only an actual true yields true; null gives false.
     */
    @JvmStatic
    fun unboxBoolean(value: Boolean?) = value == true

    @JvmStatic
    fun unboxLong(value: Long?) = value ?: 0L
}
