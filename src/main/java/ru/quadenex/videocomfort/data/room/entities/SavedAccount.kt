/*
 * A Room row in saved_accounts storing a login and password together with the environment id it
 * belongs to and a timestamp. It is Parcelable for passing between Android components.
 */
package ru.quadenex.videocomfort.data.room.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "saved_accounts")
@Parcelize
data class SavedAccount(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val login: String,
    val password: String,
    @ColumnInfo(name = "environment_id")
    val environmentId: Int,
    val timestamp: Long
) : Parcelable
