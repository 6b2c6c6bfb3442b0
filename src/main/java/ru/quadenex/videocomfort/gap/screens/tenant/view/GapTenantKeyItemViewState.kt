/*
 * Holds one key row's id, name, code and three counts, typed as TenantViewBaseFragment so it fits
 * GapTenantViewState's keyList.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

data class GapTenantKeyItemViewState(
    val id: Int,
    val name: String,
    val code: String,
    val greenCount: Int,
    val redCount: Int,
    val greyCount: Int
) : TenantViewBaseFragment()
