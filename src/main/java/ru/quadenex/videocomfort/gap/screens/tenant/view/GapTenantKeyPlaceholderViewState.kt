/*
 * A placeholder row for the key list that carries a string resource id, 0 by default.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

data class GapTenantKeyPlaceholderViewState(
    val textRes: Int = 0
) : TenantViewBaseFragment()
