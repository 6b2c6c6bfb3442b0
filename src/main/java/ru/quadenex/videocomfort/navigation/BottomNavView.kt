/*
 * Bottom navigation bar that marks a tab selected either quietly or through normal selection.
 */
package ru.quadenex.videocomfort.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    fun selectItem(id: Int, byId: Boolean) {
        if (!byId) {
            // Only sets the checked state; an id with no matching menu item changes nothing.
            menu.findItem(id)?.isChecked = true
        } else {
            super.setSelectedItemId(id)
        }
    }
}
