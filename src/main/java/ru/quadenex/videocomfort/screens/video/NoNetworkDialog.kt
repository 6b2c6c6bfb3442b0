/*
 * Warning shown when there is no network, offering two choices after the base class handles the
 * press: closing finishes the hosting activity, while confirming restarts playback in a parent
 * VideoFragment.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DialogOptions

class NoNetworkDialog : BaseDialog() {
    companion object {

        @JvmStatic
        fun newInstance() = NoNetworkDialog().apply {
            // Back presses and outside taps cannot dismiss it, so the user must pick one of the
            // two buttons.
            isCancelable = false
            options = DialogOptions().also {
                it.messageId = R.string.no_network_warning
                it.negativeId = R.string.close
                it.positiveId = R.string.no_network_yes
                it.themeId = R.style.ColorfulAlertDialogTheme
                it.titleId = R.string.network_connection
            }
        }
    }

    override fun onNegativeButton(di: DialogInterface) {
        super.onNegativeButton(di)
        activity?.finish()
    }

    override fun onPositiveButton(di: DialogInterface) {
        super.onPositiveButton(di)
        val fragment = parentFragment
        when (fragment) {
            is VideoFragment -> fragment.playerController?.startPlayback()
        }
    }
}
