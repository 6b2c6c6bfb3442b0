/*
 * Holds the immutable state of the tenants tab, with loading starting as true. Its two helpers
 * switch between showing a result list and showing a single full-screen message, and each one
 * clears the other's fields and the error.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants

import ru.quadenex.dmh.data.repository.models.TenantItemViewState
import ru.quadenex.dmh.data.repository.models.TokenModel

data class TenantsTabTenantsViewState(
    val tenantList: List<TenantItemViewState> = emptyList(),
    val search: String? = null,
    val error: Throwable? = null,
    val loading: Boolean = true,
    val canManageTenants: Boolean = false,
    val fullScreenMessageResult: List<TokenModel>? = null,
) {

    fun withSearchResults(search: String?, tenants: List<TenantItemViewState>) =
        copy(
            fullScreenMessageResult = null,
            error = null,
            loading = false,
            tenantList = tenants,
            search = search
        )

    /**
     * The text becomes the only token, so "nobody" becomes listOf(TokenModel("nobody")); the
     * stored search is left unchanged.
     */
    fun withFullScreenMessage(fullVideoMessageResult: String) =
        copy(
            error = null,
            loading = false,
            tenantList = emptyList(),
            fullScreenMessageResult = listOf(TokenModel(fullVideoMessageResult))
        )
}
