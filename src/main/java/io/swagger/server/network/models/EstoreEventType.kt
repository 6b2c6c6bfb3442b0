package io.swagger.server.network.models

import io.swagger.server.model.EstoreEvent
import java.io.Serializable

/**
 * One archive event or bookmark. begin, end and properties can be changed by the screens that
 * edit a bookmark.
 */
data class EstoreEventType(
    val id: Long? = null,
    val cameraUid: String? = null,
    val uuid: String? = null,
    val cameraName: String? = null,
    val kind: Int? = null,
    val source: Int? = null,
    var properties: Any? = null,
    var begin: Double? = null,
    var end: Double? = null
) : Serializable {
    companion object {
        @JvmStatic
        fun from(event: EstoreEvent) = event.toEstoreEventType()
    }
}

fun EstoreEvent.toEstoreEventType() =
    EstoreEventType(id, cameraUid, uuid, cameraName, kind, source, properties, begin, end)
