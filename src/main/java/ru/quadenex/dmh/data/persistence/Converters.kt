/*
 * Room type converters that store Joda DateTime values as strings and lists of
 * price-with-key-count entries as JSON text, sharing one Gson instance.
 */
package ru.quadenex.dmh.data.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import ru.quadenex.dmh.data.persistence.entities.OrderEntity

class Converters {

    /**
     * Gson is created only on first use.
     */
    private val gsonLazy = lazy { Gson() }
    private val gson by gsonLazy

    @TypeConverter
    fun parseDateTime(value: String?): DateTime? {
        // An empty string becomes null, so it never reaches the DateTime string parser.
        return value?.takeIf { it.isNotEmpty() }?.let { DateTime(it) }
    }

    @TypeConverter
    fun dateTimeToString(value: DateTime?) = value?.toString()

    @TypeConverter
    fun toJsonList(value: List<OrderEntity.PriceWithKeyCount>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromJsonList(value: String?): List<OrderEntity.PriceWithKeyCount> {
        val modelType = object : TypeToken<List<OrderEntity.PriceWithKeyCount>>() {}.type
        return gson.fromJson(value, modelType)
    }

}
