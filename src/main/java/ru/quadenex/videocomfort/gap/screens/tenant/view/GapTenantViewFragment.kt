/*
 * Shows one tenant's details and key list, driven by view model state. onCreate passes the
 * navigation ids to the view model. onViewCreated builds the adapter and wires the toolbar, the
 * edit menu (only when the role allows it), the add button and the list, then starts the first
 * load. renderState writes the text fields and passes the key list to the adapter. User clicks are
 * forwarded to view model navigation methods, and the adapter lives only as long as the view.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import ru.quadenex.core.base.layout_manager.NotifyingLinearLayoutManager
import ru.quadenex.core.extensions.isListFullyVisible
import ru.quadenex.dmh.app.wiget.KeysView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.core.utils.ViewUtils
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

class GapTenantViewFragment :
    BaseMviFragment<GapTenantViewState, GapTenantViewViewModel.GapTenantViewIntent, GapTenantViewViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable {

    override val layoutId: Int = R.layout.fragment_gap_tenant_view

    private val args: GapTenantViewFragmentArgs by navArgs()

    @Inject
    lateinit var cache: SessionState

    /**
     * Holds two delegates, real key rows and placeholder rows, and is rebuilt on every
     * onViewCreated.
     */
    private var adapter: DelegationAdapter<TenantViewBaseFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ids are set in onCreate so they are in place before loadTenantData runs in
        // onViewCreated.
        viewModel.setTenantId(args.idTenant)
        viewModel.setFlatId(args.idFlat)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is released with the view, so the fragment does not keep a reference to it
        // after the view is gone.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each list item goes to the first delegate whose type check matches it: key items to the
        // item delegate, placeholder items to the placeholder delegate.
        adapter = DelegationAdapter(
            DiffableItem.ItemDiffCallback(),
            createItemDelegate(),
            createPlaceholderDelegate()
        )

        view.findViewById<Toolbar>(R.id.gapTenantToolbar)!!.setNavigationOnClickListener { viewModel.navigateBack() }

        // Without the permission from the cached session, the toolbar gets no menu and no menu
        // listener. With it, the listener consumes only the edit item and returns false for
        // anything else.
        if (RolePermissions.canManageB2bTenants(cache)) {
            view.findViewById<Toolbar>(R.id.gapTenantToolbar)!!.inflateMenu(R.menu.gap_resident)
            view.findViewById<Toolbar>(R.id.gapTenantToolbar)!!.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_item_edit -> {
                        viewModel.openTenantEditor()
                        true
                    }
                    else -> false
                }
            }
        }

        view.findViewById<MaterialButton>(R.id.gapTenantAddButton)!!.setOnClickListener { viewModel.openFlatNumberScreen() }

        view.findViewById<RecyclerView>(R.id.gapTenantRecycler)!!.apply {
            // Collapsing is disabled while the whole list fits on screen
            layoutManager = NotifyingLinearLayoutManager(requireContext()) {
                // The current flag state is passed along, so the visibility check can take into
                // account whether the toolbar is currently fixed.
                val isFullyVisible = view.findViewById<RecyclerView>(R.id.gapTenantRecycler)!!.isListFullyVisible(
                    hasFixedScrollFlags()
                )
                val toolbarLayout = view.findViewById<CollapsingToolbarLayout>(R.id.gapTenantCollapsingToolbar)!!
                val params = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
                // If every row fits, the flags become 0 and the app bar stays fixed. Otherwise it
                // scrolls away, stops at its collapsed height and snaps to a full state.
                params.scrollFlags = if (isFullyVisible) 0 else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                // The params are reassigned rather than only changed in place, because setting
                // them again requests a layout that applies the new flags.
                toolbarLayout.layoutParams = params
            }
            adapter = this@GapTenantViewFragment.adapter
        }

        // Loading runs only when there is no saved state, so recreating the view, for example
        // after rotation, does not start a second load.
        if (savedInstanceState == null) viewModel.loadTenantData()
    }

    /**
     * The fragment ignores all actions.
     */
    override fun handleAction(action: GapTenantViewViewModel.GapTenantViewIntent) {}

    override fun renderState(state: GapTenantViewState) = with(requireView()) {
        findViewById<TextView>(R.id.gapTenantAddressTextView)!!.text = state.address
        findViewById<TextView>(R.id.gapTenantApartmentTextView)!!.text = state.apartment
        findViewById<TextView>(R.id.gapTenantPhoneTextView)!!.text = state.phone
        findViewById<TextView>(R.id.gapTenantEmailTextView)!!.text = state.email

        val keyCount = state.keyCount
        findViewById<TextView>(R.id.keysCountTextView)!!.apply {
            // With keyCount 0 the label is hidden, but its text is still set. With keyCount 3, the
            // quantity 3 picks the plural form and 3 is also the format argument.
            visibility = if (keyCount == 0) View.GONE else View.VISIBLE
            text = context.resources.getQuantityString(R.plurals.service_keys, keyCount, keyCount)
        }
        // The phone title is hidden when the phone string is empty, so an empty value has no
        // label.
        ViewUtils.setVisible(state.phone.isNotEmpty(), findViewById<TextView>(R.id.gapTenantPhoneTitleTextView))
        adapter?.items = state.keyList
        // An empty key list forces the app bar open, so it is not left collapsed with nothing to
        // scroll back.
        if (state.keyList.isEmpty()) findViewById<AppBarLayout>(R.id.gapTenantAppBar)!!.setExpanded(true)
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): GapTenantViewViewModel =
        ViewModelProviders.of(this, factory).get(GapTenantViewViewModel::class.java)

    private fun hasFixedScrollFlags(): Boolean {
        val toolbarLayout = requireView().findViewById<CollapsingToolbarLayout>(R.id.gapTenantCollapsingToolbar)!!
        val params = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Zero flags means the toolbar is currently fixed, which is the state that
        // isListFullyVisible receives.
        return params.scrollFlags == 0
    }

    private fun createItemDelegate(): AdapterDelegate<List<TenantViewBaseFragment>> =
        LayoutDelegate<GapTenantKeyItemViewState, TenantViewBaseFragment>(
            R.layout.gap_item_tenant,
            { item, _, _ -> item is GapTenantKeyItemViewState },
            { holder -> holder.run {
                // item is read when the click happens, so the id follows whatever item the holder
                // is bound to at that moment.
                itemView.setOnClickListener { viewModel.openKeyScreen(item.id) }
                bind {
                    itemView.findViewById<TextView>(R.id.nameTextView)!!.text = item.name
                    itemView.findViewById<TextView>(R.id.gapTenantKeyCodeTextView)!!.text = item.code
                    // The counts are passed in the order green, red, grey.
                    itemView.findViewById<KeysView>(R.id.keysView)!!.updateCounts(item.greenCount, item.redCount, item.greyCount)
                }
            } },
            { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
        )

    private fun createPlaceholderDelegate(): AdapterDelegate<List<TenantViewBaseFragment>> =
        LayoutDelegate<GapTenantKeyPlaceholderViewState, TenantViewBaseFragment>(
            R.layout.gap_item_tenant_place_holder,
            { item, _, _ -> item is GapTenantKeyPlaceholderViewState },
            { holder -> holder.run {
                bind {
                    // A resource id of zero or below gives an empty text instead of a string
                    // lookup.
                    val text = if (item.textRes > 0) getString(item.textRes) else ""
                    itemView.findViewById<TextView>(R.id.gapTenantPlaceholderTextView)!!.text = text
                }
            } },
            { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
        )
}
