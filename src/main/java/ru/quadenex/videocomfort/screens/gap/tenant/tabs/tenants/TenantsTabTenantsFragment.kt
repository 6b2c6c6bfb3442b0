/*
 * Shows a searchable tenant list with pull-to-refresh, driven by an MVI view model. User input
 * goes to the view model: search text, swipe refresh, the add button and row taps. States come
 * back through renderState, which fills the adapter and sets progress and button visibility.
 * One-off UiMessage actions arrive through handleAction. The adapter is built once per fragment
 * with a tenant-row delegate and an empty-state delegate. It is attached in onViewCreated and
 * detached in onDestroyView, and init runs only when there is no saved state.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.screen_tenants_tenants_items.*
import ru.quadenex.dmh.data.repository.models.TenantItemViewState
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.AdapterDelegateHelper
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.DividerItemDecoration2
import unnamed.LayoutDelegate
import unnamed.clicks

class TenantsTabTenantsFragment(
    @LayoutRes override val layoutRes: Int = R.layout.screen_tenants_tenants_items
) : BaseMviFragment<TenantsTabTenantsViewState, UiMessage, TenantsTabTenantsViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable, ErrorReporter, OnRefreshListener {

    /**
     * The adapter is created with the fragment instance, so it outlives each view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter =
        DelegationAdapter<DiffableItem>(
            DiffableItem.ItemDiffCallback(),
            createListAdapterDelegate(),
            AdapterDelegateHelper.createEmptyAdapterDelegate()
        )

    override val layoutResId: Int get() = layoutRes

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerItemDecoration =
            DividerItemDecoration2(requireContext(), R.drawable.vertical_divider_profile)
        searchTenantRecyclerView.addItemDecoration(dividerItemDecoration)
        searchTenantRecyclerView.adapter = adapter


        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit sends the whole current text to the view model, with no debounce in this
            // listener.
            override fun afterTextChanged(s: Editable?) {
                viewModel.search(s.toString())
            }
        })

        searchTenantSwipeRefresh.setOnRefreshListener(this)

        // throttleFirst drops taps within 100 ms of an accepted one, so a quick double tap opens
        // registration once.
        addDisposable(
            addTenantActionButton.clicks()
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.openTenantRegistration() }
        )

        // A non-null bundle means the view is being recreated, so init is skipped and the view
        // model's existing state is rendered instead.
        if (savedInstanceState == null) viewModel.init()
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView release its row views while the
        // fragment-owned adapter is kept for the next view.
        searchTenantRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun renderState(state: TenantsTabTenantsViewState) {
        // With a null error, let yields null and the run block renders items; with an error, a
        // notice is shown, using an empty string for a null message.
        state.error?.let {
            showNotice(it.message ?: "")
        } ?: run {
            adapter.setItems(state.tenantList)
            // A non-null fullScreenMessageResult overwrites the tenant list just set, so the
            // adapter ends up showing that message list.
            state.fullScreenMessageResult?.let {
                adapter.setItems(it)
            }
        }
        addTenantActionButton.visibility = if (state.canManageTenants) View.VISIBLE else View.GONE
        // The swipe indicator already shows progress while a pull-to-refresh is running
        showProgress(state.loading && !searchTenantSwipeRefresh.isRefreshing)
        // This is cleared on every render, so the swipe indicator stops as soon as any state
        // arrives.
        searchTenantSwipeRefresh.isRefreshing = false
    }

    override fun handleAction(action: UiMessage) {
        when (action) {
            is TenantsTabTenantsViewModel.TenantsViewEffect.SearchSucceeded -> searchTenantRecyclerView.post {
                searchTenantRecyclerView?.scrollToPosition(0)
            }
            is UiMessage.ErrorMessage -> showErrorRes(action.errorMessageRes)
            else -> Unit
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): TenantsTabTenantsViewModel {
        return ViewModelProviders.of(this, factory).get(TenantsTabTenantsViewModel::class.java)
    }

    /**
     * Rows match any TenantItemViewState. The click listener is set once per holder but reads the
     * holder's current item on each tap, so recycled rows open the right tenant.
     */
    private fun createListAdapterDelegate(): AdapterDelegate<List<DiffableItem>> =
        LayoutDelegate<TenantItemViewState, DiffableItem>(
            layout = R.layout.item_tenant,
            on = { item, _, _ ->
                item is TenantItemViewState
            },
            initializer = { itemViewHolder ->
                itemViewHolder.itemView.setOnClickListener {
                    viewModel.openTenantDetails(itemViewHolder.item.id, itemViewHolder.item.idFlat)
                }
                itemViewHolder.bind { payloads ->
                    if (payloads.isEmpty()) {
                        itemViewHolder.itemView.findViewById<TextView?>(R.id.tenantTitleTextView)?.text =
                            itemViewHolder.item.phoneFlatNumber
                        itemViewHolder.itemView.findViewById<TextView?>(R.id.tenantEmailTextView)?.text =
                            itemViewHolder.item.email
                        itemViewHolder.itemView.findViewById<TextView>(R.id.tenantKeyTextView)!!
                            .apply {
                                text = itemViewHolder.item.keyTitle
                                // The key label is selected only when the tenant has no keys:
                                // keyCount 0 gives selected, 2 gives not selected.
                                isSelected = itemViewHolder.item.keyCount == 0
                            }

                    }
                }
            },
            inflater = { parent, layout ->
                (LayoutInflater.from(parent.context).inflate(layout, parent, false))
            }
        )

    companion object {
        fun newInstance() = TenantsTabTenantsFragment()
    }
}
