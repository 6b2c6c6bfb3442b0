/*
 * Holds everything the environment list screen draws: stored environments, the selected position,
 * name and URL texts, per-field enabled flags, button text resources and visibility, recycler rows
 * and the apply button state.
 */
package ru.quadenex.videocomfort.screens.environment

import android.view.View
import ru.quadenex.videocomfort.data.room.entities.Environment

/**
 * Every field has a default, so the bare constructor gives an empty list, position 0, empty
 * strings, every field disabled and both buttons visible; changes go through copy().
 */
data class EnvironmentListViewState(
    val dataList: List<Environment> = listOf(),
    val selectedItemPosition: Int = 0,
    val environmentName: String = "",
    val environmentBaseUrl: String = "",
    val environmentDmhUrl: String = "",
    val environmentKeyPaymentUrl: String = "",

    val environmentNameEnabled: Boolean = false,
    val environmentBaseUrlEnabled: Boolean = false,
    val environmentDmhUrlEnabled: Boolean = false,
    val environmentKeyPaymentUrlEnabled: Boolean = false,
    val environmentWebsocketUrlEnabled: Boolean = false,

    val addButtonTextRes: Int = 2131886367,
    val deleteButtonTextRes: Int = 2131886370,

    val addButtonVisibility: Int = View.VISIBLE,
    val deleteButtonVisibility: Int = View.VISIBLE,

    val recyclerList: List<EnvironmentRecyclerAccountViewState> = listOf(),

    val isApplyButtonEnabled: Boolean = false
)
