/*
 * Adapts an Android Context to the ResourceProvider interface, so callers can look up strings,
 * plurals and colors by resource id without holding a Context; one instance is kept for the
 * application scope.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class AndroidResourceProvider(private val context: Context) : ResourceProvider {

    private val resources: Resources = context.resources

    override fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg args: Any) =
        resources.getQuantityString(resId, quantity, *args)

    override fun getString(@StringRes resId: Int) = resources.getString(resId)

    override fun getFormattedString(@StringRes id: Int, vararg args: Any) =
        resources.getString(id, *args)

    /**
     * Goes through ContextCompat rather than resources, so the color is resolved against the
     * context's theme where the platform supports it.
     */
    @ColorInt
    override fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

}
