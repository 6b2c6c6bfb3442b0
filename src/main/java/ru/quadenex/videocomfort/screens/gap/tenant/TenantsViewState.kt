/*
 * Immutable screen state; address stays null until withAddress supplies one.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

data class TenantsViewState(
    val address: String? = null
) {
    fun withAddress(address: String): TenantsViewState {
        return copy(address = address)
    }
}
