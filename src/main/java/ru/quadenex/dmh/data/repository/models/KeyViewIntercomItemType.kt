/*
 * Display row for one device under a key; statusDescription holds a string resource id chosen by
 * KeyViewIntercomItemMapper.
 */
package ru.quadenex.dmh.data.repository.models

import unnamed.DiffableItem

data class KeyViewIntercomItemType(
    val name: String,
    val status: Companion.ActiveType,
    val isOnline: Boolean,
    val statusDescription: Int,
    val description: String?
) : DiffableItem() {
    companion object {
        enum class ActiveType {
            ACTIVE, INACTIVE, NOT_SUPPORTED
        }
    }
}
