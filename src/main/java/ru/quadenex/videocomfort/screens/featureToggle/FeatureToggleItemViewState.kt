/*
 * Row state for one feature toggle that the list adapter can diff and rebind.
 */
package ru.quadenex.videocomfort.screens.featureToggle

import androidx.annotation.ColorInt
import unnamed.DiffableItem

data class FeatureToggleItemViewState(
    val name: String = "",
    @ColorInt
    val nameTextColor: Int,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = false
) : DiffableItem() {
    fun withChecked(newState: Boolean) = copy(isChecked = newState)

    /**
     * Always returns a new non-null object, so a changed row gets a payload bind instead of a full
     * rebind.
     */
    override fun computeChangePayload(oldItem: DiffableItem, newItem: DiffableItem): Any? {
        return Any()
    }
}
