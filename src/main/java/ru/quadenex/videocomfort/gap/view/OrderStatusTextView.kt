/*
 * Renders an order status as a rounded label whose visibility, text and colours follow the status
 * type. The type comes from the orderStatusType XML attribute, read in init, and each later
 * assignment to orderStatus redraws through updateView. Both statuses built in this class use the
 * order_status string as their title.
 */
package ru.quadenex.videocomfort.gap.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import ru.quadenex.dmh.app.feature.search.order.OrderStatus
import ru.quadenex.videocomfort.R
import unnamed.getColor

@SuppressLint("AppCompatCustomView")
class OrderStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle,
    @StyleRes defStyleRes: Int = R.style.OrderStatusTextViewStyle
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private val DEFAULT_STATUS_TYPE = OrderStatus.Type.NONE
    }

    init {
        readAttributes(attrs, defStyleAttr)
    }

    // Initialized after the attributes were read; this assignment does not refresh the view
    var orderStatus: OrderStatus = OrderStatus(context.getString(R.string.order_status), DEFAULT_STATUS_TYPE)
        set(value) {
            field = value
            updateView()
        }

    private fun readAttributes(attrs: AttributeSet?, style: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.OrderStatusTextView, style, R.style.OrderStatusTextViewStyle
        ).apply {
            // The attribute holds a position in OrderStatus.Type.values(). When it is absent, the
            // position of NONE is used, and an index outside the enum's range throws on the lookup
            // below.
            val orderStatusTypeIndex = getInt(
                R.styleable.OrderStatusTextView_orderStatusType,
                OrderStatus.Type.values().indexOf(DEFAULT_STATUS_TYPE)
            )
            val orderStatusType = OrderStatus.Type.values()[orderStatusTypeIndex]

            orderStatus = OrderStatus(context.getString(R.string.order_status), orderStatusType)
            recycle()
        }
    }

    private fun updateView() {
        // Only NONE hides the view; every other type makes it visible.
        visibility = if (orderStatus.type != OrderStatus.Type.NONE) View.VISIBLE else View.GONE
        // text colour and background colour resources
        val (textColorRes, backgroundColorRes) = when (orderStatus.type) {
            OrderStatus.Type.PAID -> Pair(2131099933, 2131099934)
            OrderStatus.Type.PENDING -> Pair(2131099935, 2131099936)
            OrderStatus.Type.SHIPPED -> Pair(2131099937, 2131099938)
            OrderStatus.Type.PROGRESS -> Pair(2131099935, 2131099936)
            OrderStatus.Type.CANCELED -> Pair(2131099929, 2131099930)
            OrderStatus.Type.EXPIRED -> Pair(2131099929, 2131099930)
            OrderStatus.Type.ERROR -> Pair(2131099931, 2131099932)
            else -> return
        }
        text = orderStatus.title
        setTextColor(getColor(textColorRes))
        // The background is set first so the cast below acts on this drawable, which must be a
        // GradientDrawable; its fill is then replaced per type.
        setBackgroundResource(R.drawable.shape_round_corner_lite)
        (background as GradientDrawable).setColor(getColor(backgroundColorRes))
    }
}
