/*
 * Application-scoped receiver that turns camera-related broadcasts into callbacks on registered
 * listeners. Callers register it with the filter from getIntentFilter and add listeners keyed by
 * uid; onReceive decodes each intent and fans the result out to every listener. Update events are
 * resolved against the cameras held in SessionState, so listeners get the camera object rather
 * than only its uid.
 */
package ru.quadenex.videocomfort.screens.video.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.swagger.server.network.models.CameraType
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.BroadcastActions
import ru.quadenex.videocomfort.broadcast.Camera
import ru.quadenex.videocomfort.broadcast.CameraAdded
import ru.quadenex.videocomfort.broadcast.CameraDeleted
import ru.quadenex.videocomfort.broadcast.CameraUpdated
import ru.quadenex.videocomfort.broadcast.CamerasReloaded
import ru.quadenex.videocomfort.broadcast.NewEvent
import ru.quadenex.videocomfort.model.SessionState

@ApplicationScope
class CameraBroadcastReceiver @Inject constructor(
    private val cache: SessionState
) : BroadcastReceiver() {

    /**
     * The key serves only add and remove; adding under an existing uid replaces the earlier
     * listener, and every event goes to all listeners regardless of key.
     */
    private val listeners: MutableMap<String, Listener> = mutableMapOf()

    private val intentFilter: IntentFilter = IntentFilter().apply {
        addAction(CameraDeleted.ACTION)
        addAction(CameraAdded.ACTION)
        addAction(CameraUpdated.ACTION)
        addAction(CamerasReloaded.ACTION)
        addAction(NewEvent.ACTION)
        addAction(BroadcastActions.createBookmarkAction)
        addAction(BroadcastActions.takeScreenshotAction)
    }

    fun addListener(uid: String, listener: Listener) {
        listeners[uid] = listener
    }

    fun removeListener(uid: String) {
        listeners.remove(uid)
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun getIntentFilter(): IntentFilter = intentFilter

    override fun onReceive(context: Context, intent: Intent) {
        // Branches are tried in order and only the first match fires, so one intent yields at most
        // one kind of callback.
        when {
            CameraDeleted.isDeleted(intent) -> {
                // Intents without a camera uid are dropped silently. The extra is read from the
                // intent as delivered, which need not be a Camera instance.
                val uid = Camera.getCameraUidFrom(intent) ?: return
                listeners.values.forEach { it.onCameraEvent(CameraEvent.Deleted(uid)) }
            }
            CameraAdded.isAdded(intent) -> {
                val uid = Camera.getCameraUidFrom(intent) ?: return
                listeners.values.forEach { it.onCameraEvent(CameraEvent.Added(uid)) }
            }
            CameraUpdated.isUpdated(intent) -> {
                // Dropped when no camera in the session cache has the uid read from the intent.
                val camera = findCamera(intent) ?: return
                listeners.values.forEach { it.onCameraEvent(CameraEvent.Updated(camera)) }
            }
            CamerasReloaded.isReloaded(intent) -> {
                listeners.values.forEach { it.onCamerasReloaded() }
            }
            // These action names are compared ignoring case.
            BroadcastActions.createBookmarkAction.equals(intent.action!!, ignoreCase = true) -> {
                listeners.values.forEach { it.onCreateBookmark() }
            }
            BroadcastActions.takeScreenshotAction.equals(intent.action!!, ignoreCase = true) -> {
                listeners.values.forEach { it.onTakeScreenshot() }
            }
        }
    }

    private fun findCamera(intent: Intent): CameraType? {
        val uid = Camera.getCameraUidFrom(intent)
        return cache.getCameras().find { it.uid == uid }
    }


    /**
     * Default methods do nothing, so a subclass overrides only the callbacks it needs.
     */
    open class Listener {

        open fun onCameraEvent(event: CameraEvent) {}

        open fun onCreateBookmark() {}

        open fun onTakeScreenshot() {}

        open fun onCamerasReloaded() {}
    }

    /**
     * Added and Deleted carry only the uid; Updated carries the cached camera, takes its uid from
     * it, and as a data class compares equal by camera.
     */
    sealed class CameraEvent(val uid: String?) {

        class Added(uid: String) : CameraEvent(uid)

        class Deleted(uid: String) : CameraEvent(uid)

        data class Updated(val camera: CameraType) : CameraEvent(camera.uid)
    }
}
