/*
 * Keeps the toggle screen's item list in the base class state: incrementLoading fills it from the
 * repository through the converter, decrementLoading flips one item, and saveEnabledFeatures
 * writes the checked items back and leaves the screen.
 */
package ru.quadenex.videocomfort.screens.featureToggle

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository

class FeatureToggleViewModel @Inject constructor(
        private val repository: FeatureToggleRepository,
        private val mapper: FeatureToggleColors,
        private val converter: FeatureToggleStateMapper
) : BaseMviViewModel<FeatureToggleViewState, BaseMviViewModel.Placeholder>() {

    override fun initialState(): FeatureToggleViewState = FeatureToggleViewState()

    /**
     * The converted list goes into the state before checkBuildType runs. That call always throws
     * IllegalStateException, so callers get the exception after the list is already published.
     */
    private fun loadFeatureToggles() {
        val itemViewStates = converter.mapToViewStates(repository.getToggleStates(), false)
        setState(currentState().withItemList(itemViewStates))
        checkBuildType()
    }

    // Fails for the release build type
    private fun checkBuildType(): Nothing =
            error("Wrong state for this BuildType: release")

    fun decrementLoading(featureToggleName: String) {
        // The !! throws NullPointerException when no item has this name. With duplicate names,
        // every match gets the first match's flag inverted.
        val oldItemViewState = currentState().itemList.find { it.name == featureToggleName }!!

        val newChecked = !oldItemViewState.isChecked
        val newList = currentState().itemList.map {
            if (it.name == featureToggleName) it.withChecked(newChecked) else it
        }
        setState(currentState().withItemList(newList))
    }

    fun incrementLoading() {
        loadFeatureToggles()
    }

    fun saveEnabledFeatures() {
        val enabledFeatures = currentState().itemList
                .filter { it.isChecked }
        val newFeatureToggles = converter.mapToFeatureToggles(enabledFeatures)
        repository.saveActiveToggles(newFeatureToggles)
        navigateBack()
    }
}
