/*
 * Immutable state of the toggle screen: an item list that starts empty, and an enabled flag that
 * defaults to false.
 */
package ru.quadenex.videocomfort.screens.featureToggle

data class FeatureToggleViewState(
        val itemList: List<FeatureToggleItemViewState> = emptyList(),
        val isEnabled: Boolean = false
) {
    fun withItemList(itemList: List<FeatureToggleItemViewState>): FeatureToggleViewState {
        return copy(itemList = itemList)
    }
}
