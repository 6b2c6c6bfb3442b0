/*
 * A base class that gives subclasses int access to the app's default shared preferences, which are
 * obtained during construction. Reads return -1 for a missing key or when the preferences are not
 * ready. Writes go through apply().
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

abstract class PreferencesStore(context: Context) {

    lateinit var currentSharedPreferences: SharedPreferences

    private val context = context

    /**
     * This runs during base-class construction, so the preferences are set before any subclass
     * code uses them.
     */
    init {
        initPreferences()
    }

    private fun initPreferences() {
        currentSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getInt(key: String) : Int {
        // -1 is used both here and as the default for a missing key, so callers cannot tell the
        // two cases apart.
        if (!isPreferencesReady()) return -1

        return currentSharedPreferences.getInt(key, -1)
    }

    fun putInt(key: String, value: Int) {
        if (!isPreferencesReady()) return

        // apply saves to disk asynchronously, but later reads on the same preferences object see
        // the new value immediately.
        currentSharedPreferences.edit().putInt(key, value).apply()
    }

    fun isPreferencesReady(): Boolean {
        if (currentSharedPreferences == null) {
            initPreferences()
            if (currentSharedPreferences == null) return false
        }

        return true
    }
}
