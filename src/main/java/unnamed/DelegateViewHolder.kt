package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a [LayoutDelegate] row: [item] is the bound item, [bind] sets what runs on each bind
 * (with the payloads; empty on a full bind).
 */
class DelegateViewHolder<I>(view: View) : RecyclerView.ViewHolder(view) {

    private var boundItem: Any? = null
    private var binder: ((List<Any>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    val item: I
        get() = boundItem as I

    fun bind(block: (payloads: List<Any>) -> Unit) {
        binder = block
    }

    internal fun bindItem(item: Any?, payloads: List<Any>) {
        boundItem = item
        binder?.invoke(payloads)
    }
}
