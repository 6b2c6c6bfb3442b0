/*
 * Error dialog built from a string resource id whose confirm button, after the base handling,
 * restarts playback when the dialog's parent fragment is a VideoFragment.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import androidx.annotation.StringRes
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DefaultErrorOptions

class ErrorDialog : BaseDialog() {
    companion object {

        @JvmStatic
        fun newInstance(@StringRes messageId: Int) = ErrorDialog().apply {
            options = DefaultErrorOptions().also { it.messageId = messageId }
        }
    }

    override fun onPositiveButton(di: DialogInterface) {
        super.onPositiveButton(di)
        val fragment = parentFragment

        // Any other parent, or a null player controller, leaves playback untouched.
        when (fragment) {
            is VideoFragment -> fragment.playerController?.startPlayback()
        }
    }
}
