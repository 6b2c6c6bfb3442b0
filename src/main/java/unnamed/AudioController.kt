package unnamed

import android.content.Context
import android.media.AudioManager
import javax.inject.Inject

/**
 * Switches the device audio for sending the microphone to a camera (push-to-talk) and back.
 */
interface AudioController {
    fun setRecording(recording: Boolean)
}

/**
 * While recording, the audio is in communication mode; otherwise it is normal.
 */
class DeviceAudioController @Inject constructor(private val context: Context) : AudioController {
    override fun setRecording(recording: Boolean) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode =
            if (recording) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
    }
}
