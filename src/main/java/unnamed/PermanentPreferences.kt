/*
 * Reads and writes ints and string sets in a private SharedPreferences file named
 * permanent_preferences, using one editor for all writes, each applied asynchronously.
 */
package unnamed

import android.content.Context
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class PermanentPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(
        "permanent_preferences", Context.MODE_PRIVATE
    )
    private val editor = preferences.edit()

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun getStringSet(key: String): Set<String>? {
        // toSet builds a new set, so callers never hold the instance that SharedPreferences
        // returned.
        return preferences.getStringSet(key, null)?.toSet()
    }

    fun getInt(key: String): Int {
        // An absent key yields -1, which cannot be told apart from a stored -1.
        return preferences.getInt(key, -1)
    }

    fun putStringSet(key: String, value: Set<String>?) {
        editor.putStringSet(key, value)
        editor.apply()
    }

    companion object
}
