/*
 * Base class for list items compared by DiffUtil: identity comes from getItemId, content equality
 * from equals, and partial-update payloads from computeChangePayload.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

abstract class DiffableItem {

    /**
     * The default of 0 makes every item that does not override this count as the same item.
     */
    open fun getItemId(): Int = 0

    open fun computeChangePayload(oldItem: DiffableItem, newItem: DiffableItem): Any? = null

    class ItemDiffCallback<T : DiffableItem> : DiffUtil.ItemCallback<T>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.getItemId() == newItem.getItemId()

        override fun getChangePayload(oldItem: T, newItem: T): Any? = oldItem.computeChangePayload(oldItem, newItem)
    }
}
