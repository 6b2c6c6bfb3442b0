/*
 * Converts between a map of feature toggles with their checked flags and list row states, and back
 * from rows to toggles by name.
 */
package ru.quadenex.videocomfort.screens.featureToggle

import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.featureToggle.FeatureToggle

@ApplicationScope
class FeatureToggleStateMapper @Inject constructor(private val colorProvider: FeatureToggleColors) {

    /**
     * Produces one row per map entry in the map's iteration order; every row gets the same color,
     * picked from the screen-wide isEnabled flag.
     */
    fun mapToViewStates(featureTogglesMap: Map<FeatureToggle, Boolean>, isEnabled: Boolean): List<FeatureToggleItemViewState> {
        return featureTogglesMap.map {
            FeatureToggleItemViewState(
                name = it.key.featureName,
                nameTextColor = colorProvider.pickColor(isEnabled),
                isChecked = it.value
            )
        }
    }

    fun mapToFeatureToggles(viewState: List<FeatureToggleItemViewState>): List<FeatureToggle> {
        return viewState.map {
            // The result follows the input order; a name that matches no toggle makes !! throw
            // NullPointerException.
            FeatureToggle.findByFeatureName(it.name)!!
        }
    }
}
