/*
 * Supplies a BaseAdapter over a replaceable list of Environment entries. For each position it
 * inflates a new TextView row that shows the entry's name with fixed padding and text size.
 */
package ru.quadenex.videocomfort.screens.environment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.room.entities.Environment

class EnvironmentListAdapter(
    private val inflater: LayoutInflater
) : BaseAdapter() {

    var items: List<Environment> = listOf()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Environment = items[position]

    /**
     * Entries with a null id report -1 as their row id instead of throwing.
     */
    override fun getItemId(position: Int): Long = getItem(position).id?.toLong() ?: -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.simple_list_item_vc, parent, false) as TextView
        view.setPadding(16,16,16,16)
        view.textSize = 20f
        view.text = getItem(position).name
        return view
    }
}
