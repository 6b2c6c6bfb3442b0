/*
 * A Room row in dev_environments holding the base, dmh and key payment URLs of one environment. It
 * is Parcelable so it can be passed between Android components.
 */
package ru.quadenex.videocomfort.data.room.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "dev_environments")
@Parcelize
data class Environment(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    val name: String,
    @ColumnInfo(name = "base_url")
    val baseUrl: String,
    @ColumnInfo(name = "dmh_url")
    val dmhUrl: String,
    @ColumnInfo(name = "key_payment_url")
    val keyPaymentUrl: String
) : Parcelable {

    // Окружения сравниваются только по id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Environment

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Every unsaved instance has a null id, hashes to 0 and is equal to every other unsaved
        // instance, so two new environments collide in sets and maps.
        return id ?: 0
    }
}
