/*
 * Shows two focus buttons inflated from a layout and turns each click into a string for the
 * optional listener: the plus button reports "focus_in" and the minus button reports "focus_out".
 * Both buttons share this view as their click handler, and setFocusEnabled switches both of them
 * together.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds

/**
 * Focus plus and minus buttons; reports "focus_in" or "focus_out".
 */
class PtzFocusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var listener: FocusListener? = null

    interface FocusListener {
        fun onFocusChanged(focus: String)
    }

    init {
        inflate(context, R.layout.view_ptz_focus, this)
        findViewById<ImageButton>(ViewIds.focusPlusImageButton)!!.setOnClickListener(this)
        findViewById<ImageButton>(ViewIds.focusMinusImageButton)!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Any clicked view other than the plus button reports "focus_out"; with no listener set,
        // the click is dropped.
        listener?.onFocusChanged(if (v.id == ViewIds.focusPlusImageButton) "focus_in" else "focus_out")
    }

    fun setFocusEnabled(enable: Boolean) {
        findViewById<View>(ViewIds.focusPlusImageButton)!!.isEnabled = enable
        findViewById<View>(ViewIds.focusMinusImageButton)!!.isEnabled = enable
    }
}
