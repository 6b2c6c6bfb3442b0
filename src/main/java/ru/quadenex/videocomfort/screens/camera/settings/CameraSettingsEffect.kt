/*
 * Models the one-off events of the camera settings screen as a sealed hierarchy, so a `when` over
 * them can be exhaustive; cases with no payload are singletons.
 */
package ru.quadenex.videocomfort.screens.camera.settings

sealed class CameraSettingsEffect {
    object Opened : CameraSettingsEffect()
    object Closed : CameraSettingsEffect()
    object Failed : CameraSettingsEffect()
    object Completed : CameraSettingsEffect()
    object Cancelled : CameraSettingsEffect()

    /**
     * Data classes compare by their payload, so two equal messages count as the same event.
     */
    data class ServerError(val message: String) : CameraSettingsEffect()
    data class StartManageArchiveActivity(val cameraUid: String) : CameraSettingsEffect()
    data class HandleBroadcast(val handle: Boolean) : CameraSettingsEffect()
    object Idle : CameraSettingsEffect()
}
