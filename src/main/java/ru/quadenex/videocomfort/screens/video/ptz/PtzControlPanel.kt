/*
 * Hosts the camera movement controls (a direction pad, two step controls and a focus view) and
 * passes their events to one outside listener. setListener registers the panel with each child,
 * and the panel translates what the children report. Directions and focus pass through unchanged,
 * while step changes are tagged as left or right, plus or minus. Setters map camera abilities onto
 * children: pan and tilt show the pad's horizontal and vertical arrows, rewind shows its center,
 * and zoom shows the right step control with its markers. An error message disables all controls
 * until the panel is enabled again.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds

class PtzControlPanel @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, UpdownView.OnUpdownListener, DirectionalView.OnDirectionListener, PtzFocusView.FocusListener {
    /**
     * Outer receiver, set only through setListener, which is also the only place the children get
     * this panel as their listener.
     */
    private var listener: PtzListener? = null
    var animated: Boolean = false
    /**
     * While true, setLoading never shows the progress bar.
     */
    private var loadingDisabled = false

    fun isPanelVisible(): Boolean {
        return getVisibility() == VISIBLE
    }

    init {
        inflate(context, R.layout.view_ptz_control_panel, this)
        findViewById<ImageButton>(ViewIds.hideImageButton)!!.setOnClickListener(this)
    }

    interface PtzListener :
           DirectionalView.OnDirectionListener, PtzFocusView.FocusListener {
        fun onUpdown(value: Int, updown: PtzUpdown)
        fun onHideClicked()

        enum class PtzUpdown {
            LEFT_PLUS, LEFT_MINUS, RIGHT_PLUS, RIGHT_MINUS
        }
    }

    /**
     * Value of the left step control, read from the view on each access.
     */
    val leftValue: Int
        get() = findViewById<UpdownView>(ViewIds.leftUpdownView)!!.value


    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.hideImageButton -> if (listener != null) listener!!.onHideClicked()
        }
    }

     /**
      * Shows the message and disables every control; the text stays until
      * setPtzControlPanelEnabled(true) clears it.
      */
     fun setError(errorMessage: String){
         with(findViewById<TextView>(ViewIds.errorMessageTextView)!!){
             text = errorMessage
             ViewUtils.show(this)
         }
         setPtzControlPanelEnabled(false)
     }

    fun setFocusVisible(value: Boolean) = ViewUtils.setVisible(value,
            findViewById<TextView>(ViewIds.focusMarkerTextView)!!,  findViewById<PtzFocusView>(ViewIds.ptzFocusView)!!)


    /**
     * The panel is registered with its children only here, so it receives no child events before
     * this call.
     */
    fun setListener(listener: PtzListener) {
        this.listener = listener
        findViewById<DirectionalView>(ViewIds.directionalPadDirectionalView)!!.setListener(if (this.listener == null) null else this)
         findViewById<UpdownView>(ViewIds.leftUpdownView)!!.setListener(if (this.listener == null) null else this)
         findViewById<UpdownView>(ViewIds.rightUpdownView)!!.setListener(if (this.listener == null) null else this)
         findViewById<PtzFocusView>(ViewIds.ptzFocusView)!!.listener=if (this.listener == null) null else this

    }

    /**
     * Shows the bar only when value is true and loadingDisabled is false; in every other case it
     * is GONE.
     */
    fun setLoading(value: Boolean) {
        findViewById<ProgressBar>(ViewIds.ptzLoadingProgressBar)!!.visibility =
                if (value && !loadingDisabled) View.VISIBLE else View.GONE
    }


    fun setPanVisible(value: Boolean) = findViewById<DirectionalView>(ViewIds.directionalPadDirectionalView)!!.setLeftRightVisible(value)

    /**
     * Enabling also clears and hides any error text, while disabling leaves a shown error in
     * place. Both cases then apply the flag to all four children and the marker labels.
     */
    fun setPtzControlPanelEnabled(enable: Boolean) {
        if (enable) {
            with(findViewById<TextView>(ViewIds.errorMessageTextView)!!) {
                text = null
                ViewUtils.hide(this)
            }
        }
        findViewById<DirectionalView>(ViewIds.directionalPadDirectionalView)!!.setDirectionalEnabled(enable)
        findViewById<UpdownView>(ViewIds.leftUpdownView)!!.setUpdownEnabled(enable)
        findViewById<UpdownView>(ViewIds.rightUpdownView)!!.setUpdownEnabled(enable)
        findViewById<PtzFocusView>(ViewIds.ptzFocusView)!!.setFocusEnabled(enable)
        ViewUtils.setEnabledRecursive(enable, findViewById<TextView>(ViewIds.leftTopMarkerTextView)!!,
                findViewById<TextView>(ViewIds.leftBottomMarkerTextView)!!,
                findViewById<TextView>(ViewIds.rightTopMarkerTextView)!!,
                findViewById<TextView>(ViewIds.rightBottomMarkerTextView)!!,
                findViewById<TextView>(ViewIds.focusMarkerTextView)
        )
    }

    fun setRewindVisible(value: Boolean) = findViewById<DirectionalView>(ViewIds.directionalPadDirectionalView)!!.setCenterVisible(value)

    fun setTiltVisible(value: Boolean) = findViewById<DirectionalView>(ViewIds.directionalPadDirectionalView)!!.setUpDownVisible(value)

    /**
     * Text is set for any value, but the label is shown only above zero. For example, 30 shows a
     * 30-second total, while 0 or a negative count hides it.
     */
    fun setTotalTime(secondsUntilFinished: Int) {
        findViewById<TextView>(ViewIds.centerTopTotalTimeTextView)!!.text = context.getString(R.string.ptz_total_time_duration, secondsUntilFinished.toString())
        ViewUtils.setVisible(secondsUntilFinished > 0, findViewById<TextView>(ViewIds.centerTopTotalTimeTextView)!!)
    }

    /**
     * The zoom range applies to the right step control, the same one setZoomVisible shows.
     */
    fun setZoomMax(maxValue: Int) {
        findViewById<UpdownView>(ViewIds.rightUpdownView)!!.max = maxValue
    }

    fun setZoomVisible(value: Boolean) = ViewUtils.setVisible(value, findViewById<UpdownView>(ViewIds.rightUpdownView)!!,
            findViewById<TextView>(ViewIds.rightTopMarkerTextView)!!,  findViewById<TextView>(ViewIds.rightBottomMarkerTextView)!!)


    /**
     * The listener is non-null here because children only call back after setListener has stored
     * it and registered the panel.
     */
    override fun onDirectionChanged(direction: DirectionalView.OnDirectionListener.PtzDirection) {
        listener!!.onDirectionChanged(direction)
    }

    /**
     * Any view other than the left control counts as right. Left with isPlus true gives LEFT_PLUS;
     * right with isPlus false gives RIGHT_MINUS.
     */
    override fun onValueChanged(view: View, value: Int, isPlus: Boolean) {
        if (view.id == ViewIds.leftUpdownView)
            listener!!.onUpdown(value, if (isPlus) PtzListener.PtzUpdown.LEFT_PLUS else PtzListener.PtzUpdown.LEFT_MINUS)
        else
            listener!!.onUpdown(value, if (isPlus) PtzListener.PtzUpdown.RIGHT_PLUS else PtzListener.PtzUpdown.RIGHT_MINUS)
    }

    override fun onFocusChanged(focus: String) {
        listener!!.onFocusChanged(focus)
    }
}
