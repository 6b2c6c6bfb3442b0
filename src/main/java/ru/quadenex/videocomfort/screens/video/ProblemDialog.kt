/*
 * Asks whether to report a video problem, carrying an optional text in its options under the TEXT
 * key. Declining restarts playback in a parent VideoFragment; confirming hands the stored text to
 * that fragment's showProblem instead.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DialogOptions

class ProblemDialog : BaseDialog() {
    companion object {

        private const val TEXT = "TEXT"

        @JvmStatic
        fun newInstance(text: String?) = ProblemDialog().apply {
            options = DialogOptions().also {
                // The text is kept in the options so onPositiveButton can read it back later; it
                // may be null.
                it.putString2(TEXT, text)
                it.messageId = R.string.video_problem_warning
                it.negativeId = R.string.word_no
                it.positiveId = R.string.yes
                it.themeId = R.style.ColorfulAlertDialogTheme
                it.titleId = R.string.video_problem
            }
        }
    }

    override fun onNegativeButton(di: DialogInterface) {
        super.onNegativeButton(di)
        val fragment = parentFragment
        when (fragment) {
            is VideoFragment -> fragment.playerController?.startPlayback()
        }
    }

    override fun onPositiveButton(di: DialogInterface) {
        super.onPositiveButton(di)
        val fragment = parentFragment
        when (fragment) {
            is VideoFragment -> fragment.showProblem(options.getString2(TEXT))
        }
    }
}
