/*
 * A list row for one registered key: its id, name and number.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details

import unnamed.DiffableItem

data class KeyItemViewState(val id: Long, val name: String, val number: String) : DiffableItem()
