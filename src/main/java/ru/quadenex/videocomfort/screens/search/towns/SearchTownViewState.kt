/*
 * Immutable screen state: townList is what is shown and stays null until loaded, while
 * originalTownList is the unfiltered source, changed only through copies.
 */
package ru.quadenex.videocomfort.screens.search.towns

import unnamed.TownItem

data class SearchTownViewState(
    val townList: List<TownItem>? = null,
    val originalTownList: List<TownItem> = mutableListOf()
) {
    fun withTowns(towns: List<TownItem>) = copy(townList = towns)
    fun withOriginalTowns(towns: List<TownItem>) = copy(originalTownList = towns)
}
