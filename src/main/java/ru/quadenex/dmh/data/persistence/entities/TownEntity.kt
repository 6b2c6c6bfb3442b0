/*
 * Holds a one-column query result carrying a city name.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo

data class TownEntity(
    @ColumnInfo(name = "column_city")
    var cityName: String
)
