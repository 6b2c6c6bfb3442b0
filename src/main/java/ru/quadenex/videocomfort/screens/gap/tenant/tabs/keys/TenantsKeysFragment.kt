/*
 * Shows the tenant keys tab. The view mode comes from the navigation arguments, and the address
 * comes from each rendered state. onCreate copies the mode into accessMode. onViewCreated then
 * shows the toolbar group only in VIEW mode and wires up back navigation and the address tap.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.navArgs

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.permission.GapAccessMode

class TenantsKeysFragment(@LayoutRes override val layoutResId: Int = R.layout.fragment_gap_tenant_keys) :
    TenantsTabKeysFragment(layoutResId) {

    /**
     * Read lazily from the navigation arguments. The first read happens in onCreate.
     */
    private val args: TenantsKeysFragmentArgs by navArgs()

    override fun renderState(viewState: TenantsTabKeysViewState) {
        super.renderState(viewState)
        // A null address leaves the text from the previous render in place.
        viewState.address?.let { newAddress ->
            requireView().findViewById<TextView>(ViewIds.selectedAddressTextView)!!.text = newAddress
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onViewCreated in the fragment lifecycle, so accessMode already
        // holds this mode when the view is set up.
        accessMode = args.viewMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In any mode other than VIEW the group is GONE, so the toolbar below is wired but hidden.
        requireView().findViewById<Group>(ViewIds.toolbarGroup)!!.visibility =
            if (args.viewMode == GapAccessMode.VIEW) View.VISIBLE else View.GONE

        requireView().findViewById<Toolbar>(ViewIds.gapKeysToolbar)!!
            .setNavigationOnClickListener {
                goBack()
            }

        requireView().findViewById<TextView>(ViewIds.selectedAddressTextView)!!.setOnClickListener {
            // Opens the toOpenWithRefer destination and passes KEYS_FRAGMENT as the referring
            // screen.
            navigateTo(TenantsFragmentDirections.toOpenWithRefer(ScreenRefer.KEYS_FRAGMENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
