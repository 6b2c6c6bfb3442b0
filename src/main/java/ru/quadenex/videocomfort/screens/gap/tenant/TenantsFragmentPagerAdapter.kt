/*
 * Supplies the three tabs of the tenant pager: tenants, keys and order. Each position maps to a
 * fresh fragment and to a string resource used as its label.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsTabKeysFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.order.TenantsTabOrderFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsFragment

class TenantsFragmentPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        /**
         * Must equal the size of tabTitles and the number of branches in getItem.
         */
        const val NUM_ITEMS = 3
    }

    private val tabTitles = arrayOf(
        R.string.tab_tenants_title,
        R.string.tab_keys_title,
        R.string.tab_order_title
    )

    /**
     * Positions 0 to 2 are valid; any other value throws IllegalStateException.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TenantsTabTenantsFragment.newInstance()
            1 -> TenantsTabKeysFragment.create()
            2 -> TenantsTabOrderFragment()
            else -> error("Unknown position")
        }
    }

    /**
     * A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int) = context.getString(tabTitles[position])

    override fun getCount() = NUM_ITEMS

}
