/*
 * Builds the detail view of one key from its stored record. It formats the added date into a
 * subtitle and maps each device through KeyViewIntercomItemMapper, keeping list order.
 */
package ru.quadenex.dmh.data.repository.models

import org.joda.time.format.DateTimeFormat
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices
import unnamed.ResourceProvider
import unnamed.StringRes2

object KeyViewMapper {
    /**
     * Joda pattern: two-digit day and month, an unpadded year, a bar, then 24-hour hours and
     * minutes.
     */
    private val dateFormatter = DateTimeFormat.forPattern("dd.MM.y | HH:mm")

    /**
     * A null description or code becomes an empty string.
     */
    fun map(keyWithDevices: KeyWithDevices, resourceProvider: ResourceProvider): KeyViewType {
        return KeyViewType(
            id = keyWithDevices.key.id,
            // The subtitle is shown only when the key has an added date
            dateAdded = resourceProvider.getFormattedString(
                StringRes2.key_subtitle,
                keyWithDevices.key.startDate?.toString(dateFormatter) ?: ""
            ).takeIf { keyWithDevices.key.startDate != null } ?: "",
            name = keyWithDevices.key.description ?: "",
            code = keyWithDevices.key.code ?: "",
            idHouse = keyWithDevices.key.idHouse,
            intercomList = keyWithDevices.devices.map { KeyViewIntercomItemMapper.map(it) }
        )
    }
}
