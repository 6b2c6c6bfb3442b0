/*
 * Diffable list row for a tenant's flat, holding prepared display texts, a search-mode flag and
 * the key count.
 */
package ru.quadenex.dmh.data.repository.models

import unnamed.DiffableItem

data class TenantItemViewState(
    val id: Int,
    val idFlat: Int,
    val flatNumber: Int,
    val phoneFlatNumber: CharSequence,
    val email: CharSequence,
    val searchMode: Boolean,
    val keyCount: Int,
    val keyTitle: String
) : DiffableItem()
