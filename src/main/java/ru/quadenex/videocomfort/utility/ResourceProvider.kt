/*
 * Resolves string and color resources through the injected context, so callers need no Context of
 * their own. It serves strings through the StringResolver interface and also resolves colors.
 */
package ru.quadenex.videocomfort.utility

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

/** @apiNote Класс доступа к values resources проекта
 */
@Deprecated("В core уже есть ResourcesProvider (Буква S на конце)")
@ApplicationScope
class ResourceProvider @Inject constructor(private val context: Context) : StringResolver {
    /**
     * formatArgs are spread into the format placeholders in order, as String.format does.
     */
    override fun getFormattedString(@StringRes resIdString: Int, vararg formatArgs: Any): String
        = context.resources.getString(resIdString, *formatArgs)

    override fun getString(@StringRes resIdString: Int): String
        = context.getString(resIdString)

    /**
     * Returns a packed ARGB int. Through ContextCompat, newer API levels resolve it against the
     * context's theme.
     */
    @ColorInt
    fun getColor(@ColorRes resIdColor: Int): Int
        = ContextCompat.getColor(context, resIdColor)
}
