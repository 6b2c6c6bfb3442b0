package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A row kind made from a layout: [on] picks the items it shows, [initializer] sets up each new
 * holder (listeners, bind block), [inflater] makes the row view from [layout].
 */
class LayoutDelegate<I : T, T>(
    @LayoutRes private val layout: Int,
    private val on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializer: (DelegateViewHolder<I>) -> Unit,
    private val inflater: (parent: ViewGroup, layoutRes: Int) -> View
) : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int): Boolean = on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DelegateViewHolder<I>(inflater(parent, layout)).also(initializer)

    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DelegateViewHolder<*>).bindItem(items[position], payloads)
    }
}
