/*
 * Holds one saved account's login and password as a diffable, parcelable list item.
 */
package ru.quadenex.videocomfort.screens.environment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.DiffableItem

@Parcelize
data class EnvironmentRecyclerAccountViewState(
    val login: String = "",
    val password: String = "",
) : DiffableItem(), Parcelable
