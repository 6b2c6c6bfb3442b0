/*
 * Supplies a list-adapter delegate for the TokenModel entries of a DiffableItem list. The delegate
 * inflates item_gap_tenant_token without attaching it to the parent and writes the item's token
 * into tenantEmptyDetailTextView.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ru.quadenex.dmh.data.repository.models.TokenModel
import ru.quadenex.videocomfort.R

import unnamed.AdapterDelegate
import unnamed.DelegateViewHolder
import unnamed.DiffableItem
import unnamed.LayoutDelegate

object AdapterDelegateHelper {

    /**
     * Each call builds a new delegate. Its match lambda accepts an item only when it is a
     * TokenModel and ignores the other two arguments.
     */
    fun createEmptyAdapterDelegate(): AdapterDelegate<List<DiffableItem>> =
        LayoutDelegate<TokenModel, DiffableItem>(R.layout.item_gap_tenant_token,
            { item, _, _ -> item is TokenModel },
            { holder: DelegateViewHolder<TokenModel> ->
                holder.bind {
                    // Text is only filled on a full bind, not on partial (payload) updates
                    if (it.isEmpty()) {
                        val view = holder.itemView.findViewById<TextView>(R.id.tenantEmptyDetailTextView)!!
                        view?.text = holder.item.token
                    }
                }
            },
            { parent: ViewGroup, layoutRes: Int ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            }
        )
}
