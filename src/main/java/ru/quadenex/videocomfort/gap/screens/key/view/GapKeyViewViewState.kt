/*
 * Holds the key screen's displayed values: empty strings, zero counts and a null list until a
 * successful request replaces them through copy.
 */
package ru.quadenex.videocomfort.gap.screens.key.view

import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType

data class GapKeyViewViewState(
    val dateAdded: String = "",
    val name: String = "",
    val code: String = "",
    val address: String = "",
    val notSupportedIntercomsCount: Int = 0,
    val activeIntercomsCount: Int = 0,
    val inactiveIntercomsCount: Int = 0,
    val intercomsList: List<KeyViewIntercomItemType>? = null
)
