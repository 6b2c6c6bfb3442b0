/*
 * Detail view of one key: ids, display texts and per-device rows.
 */
package ru.quadenex.dmh.data.repository.models

data class KeyViewType(
    val id: Int,
    val dateAdded: String,
    val name: String,
    val code: String,
    val idHouse: Int,
    val intercomList: List<KeyViewIntercomItemType>
)
