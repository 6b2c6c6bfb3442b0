/*
 * Null-handling extensions: orDefault returns the receiver or a per-type default (false, zero,
 * empty string, empty list), plus null and blank tests.
 */
package unnamed

// Boolean

fun Boolean?.orDefault(default: Boolean = false): Boolean = this ?: default

// Numbers

fun Int?.orDefault(default: Int = 0): Int = this ?: default

fun Long?.orDefault(default: Long = 0): Long = this ?: default

fun Double?.orDefault(default: Double = 0.0): Double = this ?: default

// Strings

@Suppress("UNCHECKED_CAST")
fun <T : CharSequence> T?.orDefault(default: T = "" as T): T = this ?: default

/**
 * True only for a non-null sequence with at least one non-whitespace character.
 */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

// Lists

fun <E> List<E>?.orDefault(default: List<E> = emptyList()): List<E> = this ?: default

// Other

fun <T> T?.isNotNull() = this != null

fun <T> T?.isNull() = this == null
