/*
 * Maps the server calendar-day model onto the network-layer day type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserEstoreCalendarDayStruct
import io.swagger.server.network.SafeUnbox

/**
 * The day and event kind id list are copied as they are, while both flags pass through
 * SafeUnbox.safe before filling the type's non-null Boolean fields.
 */
fun UserEstoreCalendarDayStruct.toUserEstoreCalendarDayStructType() =
    UserEstoreCalendarDayStructType(
        day = this.day,
		events = this.eventKindIdList,
		bookmarks = SafeUnbox.safe(this.isBookmarks),
		archive = SafeUnbox.safe(this.isArchive)
    )
