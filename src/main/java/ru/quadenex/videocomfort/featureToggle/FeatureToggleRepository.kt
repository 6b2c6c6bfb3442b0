package ru.quadenex.videocomfort.featureToggle

import ru.quadenex.core.di.scope.ApplicationScope
import unnamed.PermanentPreferences
import javax.inject.Inject

@ApplicationScope
class FeatureToggleRepository @Inject constructor(
    private val storage: PermanentPreferences
) {

    private fun getActiveToggles(): List<FeatureToggle> {
        // When the stored hash no longer matches the current defaults, the stored choices are
        // ignored and the defaults apply.
        return if (isDefaultListChanged()) {
            getDefaultActiveToggleList()
        } else {
            getStoredActiveToggles()
        }
    }

    fun isToggleEnabled(toggle: FeatureToggle): Boolean = getToggleStates().entries.any { it.key == toggle && it.value }

    fun getToggleStates(): Map<FeatureToggle, Boolean> {
        val storedActiveToggles = getActiveToggles()
        // Only toggles listed in defaultActiveToggles appear. With the defaults applied, the
        // result is {GAP=false, RECORDER=true}.
        return defaultActiveToggles.keys.associateWith { storedActiveToggles.contains(it) }
    }

    fun saveActiveToggles(activeToggles: List<FeatureToggle>) {
        val toggleNames = activeToggles.map { it.featureName }.toSet()
        storage.putStringSet(KEY_STORED_ACTIVE_TOGGLE, toggleNames)
        // Stores the hash of the current default list with the set, so the set is used until the
        // defaults change.
        storage.putInt(KEY_HASH_DEFAULT, getDefaultActiveToggleList().map { it.featureName }.hashCode())
    }

    /**
     * True, in case if default list is changed -
     * otherwise returns false
     */
    private fun isDefaultListChanged(): Boolean {
        // Hash of feature names, since enum hash codes are not stable between launches
        return getStoredDefaultListHash() != getDefaultActiveToggleList().map { it.featureName }.hashCode()
    }

    private fun getStoredDefaultListHash(): Int {
        return storage.getInt(KEY_HASH_DEFAULT)
    }

    private fun getStoredActiveToggles(): List<FeatureToggle> {
        // A stored name that matches no FeatureToggle is skipped.
        return storage.getStringSet(KEY_STORED_ACTIVE_TOGGLE)?.mapNotNull { FeatureToggle.findByFeatureName(it) } ?: emptyList()
    }

    /**
     * Returns list of Feature Toggle values marked as 'Enabled by default'
     * Warning: Any changes to returning List will lead to
     * the change of hash code of the returning list
     */
    private fun getDefaultActiveToggleList(): List<FeatureToggle> =
        defaultActiveToggles
            .filterValues { it }
            .keys
            .toList()


    companion object {
        private const val KEY_STORED_ACTIVE_TOGGLE = "set_of_stored_active_toggle_key"
        private const val KEY_HASH_DEFAULT = "hash_of_default_active_toggle_list_key"

        /*
        Keep in mind, that after deleting Feature Toggle value or
        Changing its initial state, active toggle list hash would be
        invalid and will lead to reset this list to default state.
        (any changes of this list will lead to change of its hash)
         */
        private val defaultActiveToggles = mapOf(
            FeatureToggle.GAP to false,
            FeatureToggle.RECORDER to true
        )
    }
}
