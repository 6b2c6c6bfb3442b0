/*
 * Hosts an order form with a flat-number field, key-count picker, key texts, status label and
 * total price, and pushes each OrderViewState assigned to viewState into those children. Callers
 * receive user edits through the listener setters, which attach to the field and the picker, so
 * input flows out by callback and comes back in as new state. The enabled state is applied from
 * XML at construction and again on each bind.
 */
package ru.quadenex.videocomfort.gap.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.quadenex.videocomfort.R
import ru.quadenex.core.utils.ViewUtils
import unnamed.OrderViewState
import unnamed.getColor

class OrderView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var viewState: OrderViewState? = null
        set(value) {
            field = value
            bindViewState()
        }

    /**
     * Holds the watcher from the last setFlatNumberTextChangedListener call so the next call can
     * remove it.
     */
    private var flatNumberTextWatcher: TextWatcher? = null

    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.view_order, this@OrderView, true)
        }

        // Must run after inflation, because it looks up the inflated children.
        readAttributes()
    }

    private fun setEnabledAttr(isEnabled: Boolean) {
        // Disabling also removes both underlines from layout.
        ViewUtils.setEnabledRecursive(isEnabled, this)
        findViewById<View>(R.id.viewOrderFlatNumberUnderlineView)!!.visibility = if (isEnabled) View.VISIBLE else View.GONE
        findViewById<View>(R.id.viewOrderKeyCountUnderlineView)!!.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    fun clearFlatNumberFocus() {
        findViewById<EditText>(R.id.viewOrderFlatNumberEditText)!!.clearFocus()
    }

    fun doAfterKeyCountChanged(valueChanged: (count: Int) -> Unit) {
        findViewById<NumberPickerView>(R.id.viewOrderKeyCountNumberPickerView)!!.setOnNumberChangedListener(valueChanged)
    }

    fun applyToFlatNumberEditText(function: (EditText.() -> Unit)) {
        function.invoke(findViewById<EditText>(R.id.viewOrderFlatNumberEditText)!!)
    }

    private fun bindViewState() {
        viewState?.let {
            with(findViewById<EditText>(R.id.viewOrderFlatNumberEditText)!!) {
                // Text is replaced only when it differs, so a state that echoes the user's typing
                // does not reset the cursor or refire the text watcher with the same text.
                if (text.toString() != it.flatNumber) {
                    setText(it.flatNumber)
                }
            }
            with(findViewById<NumberPickerView>(R.id.viewOrderKeyCountNumberPickerView)!!) {
                if (number != it.countOfKeys) {
                    number = it.countOfKeys
                }
            }
            findViewById<TextView>(R.id.viewOrderKeyTitleTextView)!!.text = it.keyTitleText
            findViewById<TextView>(R.id.viewOrderKeyTextView)!!.text = it.keyText
            // A null status leaves the status label unchanged.
            it.orderStatus?.let { status -> findViewById<OrderStatusTextView>(R.id.viewOrderStatusTextView)!!.orderStatus = status }
            findViewById<TextView>(R.id.viewOrderTotalPriceTextView)!!.setTextColor(getColor(it.totalPriceTextColor))
            setEnabledAttr(it.isEnabled)

            val (underlineColorRes, titleColorRes, errorVisibility) = when {
                // Non-blank error text turns the underline and title red and shows the error
                // label; blank or whitespace-only text restores the normal colours.
                it.flatNumberError.isNotBlank() -> Triple(R.color.red, R.color.red, true)
                else -> Triple(R.color.blue_2, R.color.black_2, false)
            }
            findViewById<View>(R.id.viewOrderFlatNumberUnderlineView)!!.setBackgroundColor(getColor(underlineColorRes))
            findViewById<TextView>(R.id.viewOrderFlatNumberErrorTextView)!!.visibility = if (errorVisibility) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.viewOrderFlatNumberTitleTextView)!!.setTextColor(getColor(titleColorRes))

            findViewById<TextView>(R.id.viewOrderTotalPriceTextView)!!.text = context.getString(
                R.string.settings_gap_payment_total_price_template,
                it.totalPrice
            )
        }
    }

    private fun readAttributes() {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.OrderView
        ).apply {
            setEnabledAttr(getBoolean(R.styleable.OrderView_isEnabled, isEnabled))
            recycle()
        }
    }

    fun setFlatNumberTextChangedListener(textChangedAction: (text: String) -> Unit) {
        with(findViewById<EditText>(R.id.viewOrderFlatNumberEditText)!!) {
            // Removing the previous watcher first makes repeated calls replace the callback
            // instead of stacking callbacks.
            flatNumberTextWatcher?.let { removeTextChangedListener(it) }
            with(TextChangeWatcher(textChangedAction)) {
                addTextChangedListener(this)
                flatNumberTextWatcher = this
            }
        }
    }

    fun setFlatNumberFocusLostListener(focusChangedAction: () -> Unit) {
        // Replaces any earlier focus listener on the field.
        findViewById<EditText>(R.id.viewOrderFlatNumberEditText)!!.onFocusChangeListener =
            FocusLostListener(focusChangedAction)
    }
}
