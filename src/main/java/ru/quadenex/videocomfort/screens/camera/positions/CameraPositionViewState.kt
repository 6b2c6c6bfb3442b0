/*
 * Immutable screen state for the positions list, where each with-method returns a copy changing
 * one field, so calls can be chained to build the next state.
 */
package ru.quadenex.videocomfort.screens.camera.positions

data class CameraPositionViewState(
    val isLoading: Boolean = false,
    val camerasPositionList: List<CameraPositionItemViewState> = listOf(),
    val isEmpty: Boolean = false
) {

    fun withLoading(loading: Boolean) = copy(isLoading = loading)
    fun withEmpty(empty: Boolean) = copy(isEmpty = empty)
    fun withPositions(positions: List<CameraPositionItemViewState>) =
        copy(camerasPositionList = positions)

}
