/*
 * Holds the edit screen's immutable state. Each with* method returns a copy in which only the
 * named fields change and the rest stay intact.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit

/**
 * Every field has a default, so initialState can build it with no arguments.
 */
data class GapKeyEditViewState(
    val dateAdded: String = "",
    val name: String = "",
    val isDeleteDialogShown: Boolean = false,
    val isShowLoading: Boolean = false,
    val address: String = ""
) {
    fun withDateAndName(dateAdded: String, name: String) = copy(
        dateAdded = dateAdded,
        name = name
    )

    fun withAddress(address: String) = copy(
        address = address
    )

    fun withName(name: String) = copy(
        name = name
    )

    fun withDeleteDialogShown(isShown: Boolean) = copy(
        isDeleteDialogShown = isShown
    )

    fun withLoading(isLoading: Boolean) = copy(isShowLoading = isLoading)
}
