/*
 * Shows a searchable, pull-to-refresh list of keys grouped by flat number, driven by an MVI view
 * model. User input (search text, add-button taps, refresh gestures and key taps) goes to the view
 * model as method calls. The view model sends back full view states through renderState and
 * one-off effects through handleAction. onViewCreated wires the adapter, the Rx subscriptions
 * registered via addDisposable and the refresh listener, then starts the view model.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.concurrent.TimeUnit

import ru.quadenex.dmh.app.wiget.KeysListView
import ru.quadenex.dmh.data.repository.models.KeyItemViewState

import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import ru.quadenex.videocomfort.permission.GapAccessMode
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.AdapterDelegateHelper

import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.DividerItemDecoration2
import unnamed.LayoutDelegate
import unnamed.MainThreadScheduler
import unnamed.clicks

open class TenantsTabKeysFragment(@LayoutRes
                             override val layoutRes: Int = R.layout.fragment_tenants_tab_key) :
    BaseMviFragment<TenantsTabKeysViewState, TenantsTabKeysViewModel.Effect, TenantsTabKeysViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable, ErrorReporter,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun create() = TenantsTabKeysFragment()
    }


    /**
     * Read only in onViewCreated and passed to init, so it must be set before the view is created
     * to have any effect.
     */
    var accessMode: GapAccessMode = GapAccessMode.MANAGE

    /**
     * Combines the key-row delegate with the shared empty-state delegate. Lists passed to setItems
     * are diffed with DiffableItem's callback.
     */
    private val listAdapter = DelegationAdapter(DiffableItem.ItemDiffCallback(),
            createListAdapterDelegate(),
            AdapterDelegateHelper.createEmptyAdapterDelegate())

    /**
     * Claims only KeyItemViewState items and inflates item_key_flat_number without attaching it,
     * since the RecyclerView adds the row itself.
     */
    private fun createListAdapterDelegate(): AdapterDelegate<List<DiffableItem>> = LayoutDelegate<KeyItemViewState, DiffableItem>(
            R.layout.item_key_flat_number,
            { item, _, _ -> item is KeyItemViewState },
            { holder -> holder.run {
                bind { payloads ->
                    // only a full bind (without payloads) refreshes the views
                    if (payloads.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.flatNumberTextView)?.text = item.flatNumber
                        // Tapping a key in the nested list passes that key's id to the view model
                        // for navigation.
                        itemView.findViewById<KeysListView>(R.id.keysListView)?.setKeys(item.keyList) { key ->
                            viewModel.navigateToKeyView(key.id)
                        }
                    }
                }
            } },
            { group, layout ->
                LayoutInflater.from(group.context).inflate(layout,
                        group,
                        false)
            })

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerItemDecoration = DividerItemDecoration2(requireContext(), R.drawable.divider_tenant)
        requireView().findViewById<RecyclerView>(R.id.searchKeyRecyclerView)!!.addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.searchKeyRecyclerView)!!.adapter = listAdapter
        // Every text change is forwarded to search, and the results come back as a new view state.
        addDisposable(requireView().findViewById<SearchClearEditText>(R.id.searchEditText)!!
                .textChanges()
                .subscribeOn(MainThreadScheduler.mainThread())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { viewModel.search(it) })
        // Taps within 100 ms of the first one are dropped, so two taps 50 ms apart open the
        // registration screen only once.
        addDisposable(requireView().findViewById<Button>(R.id.addKeyActionButton)!!
                .clicks()
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.navigateToGapKeyRegister() })

        requireView().findViewById<SwipeRefreshLayout>(R.id.searchKeySwipeRefresh)!!.setOnRefreshListener(this)
        // A saved state exists only when the fragment is recreated, so init runs only on first
        // creation. A recreated fragment gets the same view model back through ViewModelProviders.
        if (savedInstanceState == null) {
            viewModel.init(accessMode)
        }
    }

    /**
     * An error with a null message shows an empty notice. Otherwise the key list is set, and a
     * present fullScreenMessageResult replaces it. In every case the refresh spinner is stopped
     * afterwards.
     */
    override fun renderState(state: TenantsTabKeysViewState) = when {
        // match viewState
        state.error != null -> showNotice(state.error.message ?: "")
        else -> {
            listAdapter.setItems(state.keyList)
            state.fullScreenMessageResult?.run { listAdapter.setItems(this) }
        }
    }.run { requireView().findViewById<SwipeRefreshLayout>(R.id.searchKeySwipeRefresh)!!.isRefreshing = false }

    /**
     * The scroll to the top is posted, so the RecyclerView is looked up again with a safe call in
     * case the fragment's view is gone by then.
     */
    override fun handleAction(effect: TenantsTabKeysViewModel.Effect) = Unit.also { when {
        // match effects
        effect is TenantsTabKeysViewModel.Effect.SearchCompleted -> requireView().findViewById<RecyclerView>(R.id.searchKeyRecyclerView)!!
            .post {
                view?.findViewById<RecyclerView>(R.id.searchKeyRecyclerView)?.scrollToPosition(0)
            }
        else -> Unit
    } }

    /**
     * Scoped to this fragment, so the factory builds the view model once and later calls return
     * the same instance.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): TenantsTabKeysViewModel =
            // create the view model
            ViewModelProviders.of(this,
                    factory).get(TenantsTabKeysViewModel::class.java)
}
