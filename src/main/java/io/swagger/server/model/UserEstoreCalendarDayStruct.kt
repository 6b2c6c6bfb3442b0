/*
 * Describes one calendar day: its date, event kind ids read from the "events" key, and optional
 * bookmark and archive flags; it is Serializable so a whole day can be Java-serialized.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate
import java.io.Serializable

data class UserEstoreCalendarDayStruct (

    @SerializedName("day")
    val day: LocalDate?,

    @SerializedName("events")
    val eventKindIdList: List<Int>?,

    @SerializedName("bookmarks")
    val isBookmarks: Boolean? = null,

    @SerializedName("archive")
    val isArchive: Boolean? = null
): Serializable
