/*
 * Builds a five-button direction pad from an inflated layout and reports touches on its arrow and
 * center images as direction values to one listener. The constructor makes the pad the touch
 * listener of every image, so each press goes through onTouch. onTouch maps the touched view's id
 * to a direction and calls the listener. The visibility and enabled setters act on the same
 * images, looked up by id.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds

class DirectionalView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    // Receives direction events; while it is null, touches still update the pressed state but
    // nothing is reported.
    private var listener: OnDirectionListener? = null
    var time: Long = 0

    init {
        inflate(context, R.layout.view_directional, this)
        findViewById<ImageView>(ViewIds.leftImageView)!!.setOnTouchListener(this)
        findViewById<ImageView>(ViewIds.rightImageView)!!.setOnTouchListener(this)
        findViewById<ImageView>(ViewIds.upImageView)!!.setOnTouchListener(this)
        findViewById<ImageView>(ViewIds.downImageView)!!.setOnTouchListener(this)
        findViewById<ImageView>(ViewIds.centerImageView)!!.setOnTouchListener(this)
    }

    fun setListener(listener: OnDirectionListener?) {
        this.listener = listener
    }

    fun setLeftRightVisible(value: Boolean) = ViewUtils.setVisible(value,
            findViewById<ImageView>(ViewIds.leftImageView)!!, findViewById(ViewIds.rightImageView)!!)

    fun setUpDownVisible(value: Boolean) = ViewUtils.setVisible(value,
            findViewById<ImageView>(ViewIds.upImageView)!!, findViewById(ViewIds.downImageView)!!)

    // Center uses INVISIBLE, so when hidden it keeps its space in the layout.
    fun setCenterVisible(value: Boolean) = with(findViewById<ImageView>(ViewIds.centerImageView)!!) { setVisibility(if (value) View.VISIBLE else View.INVISIBLE) }

    // Returns null for any id other than the five images, and then onTouch reports nothing.
    private fun directionForId(id: Int) = when (id) {
        ViewIds.rightImageView -> OnDirectionListener.PtzDirection.RIGHT
        ViewIds.leftImageView -> OnDirectionListener.PtzDirection.LEFT
        ViewIds.downImageView -> OnDirectionListener.PtzDirection.DOWN
        ViewIds.upImageView -> OnDirectionListener.PtzDirection.UP
        ViewIds.centerImageView -> OnDirectionListener.PtzDirection.CENTER
        else -> null
    }

    // Pressed state is set on down and cleared on up or cancel. Elapsed time is measured from the
    // first down. A release at 300 ms fires once. During a hold, every move after 500 ms fires
    // again, so a long drag repeats the direction. At exactly 500 ms neither rule fires. Returns
    // true only when a direction was reported.
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN ->
                v.isPressed = true
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                v.isPressed = false
        }
        var result = false
        val downTime = event.eventTime - event.downTime
        // a short tap fires on release, a long press fires while the finger moves
        val doIt = ((action == MotionEvent.ACTION_UP) && (downTime < 500)
                || (action == MotionEvent.ACTION_MOVE) && (downTime > 500))

        if (doIt && listener != null)
            directionForId(v.id)?.let {
                listener!!.onDirectionChanged(it)
                result = true
            }
        return result
    }

     // Callback type used by PtzControlPanel; CENTER comes from the middle image.
     interface OnDirectionListener  {
        fun onDirectionChanged(direction: PtzDirection)

        enum class PtzDirection {
            UP, DOWN, LEFT, RIGHT, CENTER
        }
    }

     fun setDirectionalEnabled(enable:Boolean){
         ViewUtils.setEnabledRecursive(enable,
                 findViewById<ImageView>(ViewIds.leftImageView)!!,
                 findViewById(ViewIds.rightImageView)!!,findViewById(ViewIds.upImageView)!!,findViewById(ViewIds.downImageView)!!,findViewById(ViewIds.centerImageView)!!)

     }
}
