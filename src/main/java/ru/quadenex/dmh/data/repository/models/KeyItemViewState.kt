/*
 * Diffable list row grouping one flat's number text with its keys.
 */
package ru.quadenex.dmh.data.repository.models

import unnamed.DiffableItem

data class KeyItemViewState(
    val flatNumber: CharSequence,
    val keyList: List<KeyType>
): DiffableItem()
