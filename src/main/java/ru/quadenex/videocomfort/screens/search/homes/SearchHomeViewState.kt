/*
 * Immutable screen state holding the shown, possibly filtered, street list, the full loaded list
 * used as the filter source, and the loading flag. Each with-method returns a changed copy.
 */
package ru.quadenex.videocomfort.screens.search.homes

import unnamed.Street

data class SearchHomeViewState(
        val homeList: List<Street>? = null,
        val originalHouseList: List<Street> = arrayListOf(),
        val isLoading: Boolean = false
) {

    fun withHouses(houses: List<Street>) = copy(homeList = houses)

    fun withOriginalHouses(originalHouses: List<Street>) = copy(originalHouseList = originalHouses)

    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
