package ru.quadenex.videocomfort.utility

import androidx.annotation.StringRes

/**
 * The app's string resources, plain or formatted (implemented by ResourceProvider).
 */
interface StringResolver {
    fun getString(@StringRes resIdString: Int): String

    fun getFormattedString(@StringRes resIdString: Int, vararg formatArgs: Any): String
}
