/*
 * Inflates a value label between decrement and increment buttons, and keeps an integer clamped to
 * 0..99 in the number setter. That setter also toggles the buttons so neither can step past a
 * bound. The buttons change number by one through the setter, and the label text mirrors the
 * stored value, so listeners added by setOnNumberChangedListener learn of changes through the
 * label text. Attributes are read after the buttons are wired, so the initial defaultNumber also
 * passes through clamping.
 */
package ru.quadenex.videocomfort.gap.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import ru.quadenex.videocomfort.R

@SuppressLint("AppCompatCustomView")
class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var number: Int = 0
        set(number) {
            // For example, setting 120 stores 99 and disables increment, setting -3 stores 0 and
            // disables decrement, and 50 leaves both buttons enabled.
            var tempNumber = number
            when {
                number >= Constants.MAX_VALUE -> {
                    tempNumber = Constants.MAX_VALUE
                    findViewById<ImageButton>(R.id.viewNumberPickerIncrementButton)!!.isEnabled = false
                    findViewById<ImageButton>(R.id.viewNumberPickerDecrementButton)!!.isEnabled = true
                }
                number <= Constants.MIN_VALUE -> {
                    tempNumber = Constants.MIN_VALUE
                    findViewById<ImageButton>(R.id.viewNumberPickerDecrementButton)!!.isEnabled = false
                    findViewById<ImageButton>(R.id.viewNumberPickerIncrementButton)!!.isEnabled = true
                }
                else -> {
                    findViewById<ImageButton>(R.id.viewNumberPickerIncrementButton)!!.isEnabled = true
                    findViewById<ImageButton>(R.id.viewNumberPickerDecrementButton)!!.isEnabled = true
                }
            }
            field = tempNumber
            findViewById<TextView>(R.id.viewNumberPickerValueTextView)?.text = field.toString()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_number_picker, this, true)
        findViewById<ImageButton>(R.id.viewNumberPickerDecrementButton)!!.setOnClickListener {
            number--
        }
        findViewById<ImageButton>(R.id.viewNumberPickerIncrementButton)!!.setOnClickListener {
            number++
        }

        readAttributes(attrs)
    }

    /**
     * When disabled, both buttons are removed from layout (GONE) rather than greyed, and only the
     * label is shown as disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        findViewById<ImageButton>(R.id.viewNumberPickerDecrementButton)!!.visibility =
            if (enabled) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.viewNumberPickerIncrementButton)!!.visibility =
            if (enabled) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.viewNumberPickerValueTextView)!!.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Each call adds another watcher without removing earlier ones, so every registered callback
     * runs on each change, with the value parsed from the label text.
     */
    fun setOnNumberChangedListener(valueChanged: (value: Int) -> Unit) {
        findViewById<TextView>(R.id.viewNumberPickerValueTextView)
            ?.addTextChangedListener(ValueTextWatcher(valueChanged))
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NumberPickerView
        ).apply {
            number = getInt(R.styleable.NumberPickerView_defaultNumber, 0)
            // When the attribute is absent, the current enabled state is kept.
            isEnabled = getBoolean(R.styleable.NumberPickerView_isEnabled, isEnabled)
            recycle()
        }
    }

    companion object {
        private object Constants {
            const val MAX_VALUE = 99
            const val MIN_VALUE = 0
        }
    }
}
