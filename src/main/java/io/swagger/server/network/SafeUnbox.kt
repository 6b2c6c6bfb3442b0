package io.swagger.server.network

/**
 * A set of helper functions built to handle unboxing that handles [null] values safety in a way that isn't a pain
 * to read and write code for when we do smart casts in Kotlin.
 * ```
 * var foo: Int? = null
 *
 * val theFoo = foo!! // Java style
 * val anotherFoo = foo as Int // Smart Cast
 *
 * // SafeUnbox style
 * val safeFoo = safe(foo) // makes sure this is never a null value.
 * ```
 */
object SafeUnbox {

    /**
     * Null becomes zero, which cannot be told apart from a real 0.
     */
    @JvmStatic
    fun safe(value: Int?): Int = value ?: 0

    @JvmStatic
    fun safe(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun safe(value: Float?): Float = value ?: 0.0f

    @JvmStatic
    fun safe(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun safe(value: Long?): Long = value ?: 0

    @JvmStatic
    fun parseBoolean(value: String?): Boolean {
        return value?.let {
            // Only "1" or "true" in any case count as true; "yes" and null give false.
            value == "1" || value.equals("true", true)
        } ?: false
    }

    // A null value throws a NullPointerException; only unparsable text falls back to 0.
    @JvmStatic
    fun parseInteger(value: String?): Int {
        return try {
            value!!.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    @JvmStatic
    fun parseFloat(value: String?): Float {
        return try {
            value!!.toFloat()
        } catch (e: NumberFormatException) {
            0.0f
        }
    }

    @JvmStatic
    fun parseLong(value: String?): Long {
        return try {
            // A fraction like "1.5" or out-of-range text gives 0L; null still throws.
            value!!.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    /**
     * true compares above false, giving 1; false gives 0.
     */
    @JvmStatic
    fun boolToInt(b: Boolean): Int = b.compareTo(false)
}

// Extension forms of SafeUnbox.safe, imported as io.swagger.server.network.safe.
fun Int?.safe(): Int = SafeUnbox.safe(this)

fun Double?.safe(): Double = SafeUnbox.safe(this)

fun Boolean?.safe(): Boolean = SafeUnbox.safe(this)

fun Long?.safe(): Long = SafeUnbox.safe(this)
