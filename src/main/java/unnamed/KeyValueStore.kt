/*
 * Thin wrapper over the default SharedPreferences. Each getter returns the stored value or the
 * given default, and each write makes one edit and applies it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import javax.inject.Inject

/**
 * Plain values in the default shared preferences, one key each; a missing key reads as the
 * default given.
 */
class KeyValueStore @Inject constructor(context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Tells a stored value that equals the default apart from a missing key.
     */
    fun contains(key: String): Boolean = preferences.contains(key)

    /**
     * JvmOverloads gives Java callers a one-argument form that uses the default.
     */
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)

    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? = preferences.getString(key, defaultValue)

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /** A null value removes the key. */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
