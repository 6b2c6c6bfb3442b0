/*
 * Lists the feature toggles, each tied to a name; findByFeatureName maps a stored name back to its
 * constant and returns null when none matches.
 */
package ru.quadenex.videocomfort.featureToggle

/**
 * Feature Toggle values
 */
enum class FeatureToggle(val featureName: String) {

    GAP("ГАП"),

    /**
     * Recorder
     */
    RECORDER("Регистратор");

    companion object {
        fun findByFeatureName(name: String): FeatureToggle? {
            for (feature in values()) {
                if (feature.featureName == name) {
                    return feature
                }
            }
            return null
        }
    }
}
