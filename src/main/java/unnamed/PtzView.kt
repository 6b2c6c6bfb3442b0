/*
 * Describes a PTZ view with position and speed values, a mutable camera UID, and execute and reset
 * actions that report through PtzCallback.
 */
package unnamed

interface PtzView {

    interface PtzCallback {
        fun onSuccess()
        fun onError(ptzException: Exception)
        fun onComplete()
    }

    val positionId: Int
    val positionCount: Int
    val speed: Int

    var cameraUid: String

    fun execute(callback: PtzCallback?)

    fun reset()
}
