/*
 * Turns a server PTZ position into a list row: its id, name, a day.month.year update date and a
 * preview URL with the CDN token filled in.
 */
package ru.quadenex.videocomfort.screens.camera.positions

import io.swagger.server.network.models.PtzPosition
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun createCameraPositionItem(position: PtzPosition, cdnToken: String): CameraPositionItemViewState {
    val formatter = DateTimeFormat.forPattern("dd.MM.yyyy")
    // updatedAt holds seconds, and DateTime takes milliseconds, so a value of 1 becomes 1000.
    val updatedDate = DateTime(position.updatedAt.toLong() * 1000)
    return CameraPositionItemViewState(
        position.id!!,
        position.name,
        formatter.print(updatedDate),
        position.screenshotUrlTemplate.replace("{cdn_token}", cdnToken)
    )
}
