package ru.quadenex.videocomfort.network.fcm

/**
 * The notification channels that push messages are shown in; App creates each at start.
 */
enum class PushNotificationChannels(val id: String, val title: String, val description: String) {
    CAMERA_EVENTS("camera_events", "События камер", "Уведомления о событиях на камерах")
}
