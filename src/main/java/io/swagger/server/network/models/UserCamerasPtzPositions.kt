/*
 * Network response holding a status string and a list of PTZ positions.
 */
package io.swagger.server.network.models

data class UserCamerasPtzPositions(
        val status: String,
        val ptzPositions: List<PtzPosition>
)
