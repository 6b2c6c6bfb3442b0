/*
 * Shows a searchable list of towns and sends the user on to the search home screen with the chosen
 * town. Navigation arguments reach the view model in onCreate, before onViewCreated starts the
 * first load. Text edits, pull-to-refresh and item clicks go to the view model or to navigation.
 * renderState pushes the town list into a delegation adapter, and handleEvent stops the refresh
 * spinner.
 */
package ru.quadenex.videocomfort.screens.search.towns

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.gap.view.SearchClearEditText

import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.DividerItemDecoration2
import unnamed.LayoutDelegate
import unnamed.TownItem

class SearchTownFragment : BaseMviFragment<SearchTownViewState, SearchTownViewModel.Effect, SearchTownViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable {

    private val args by navArgs<SearchTownFragmentArgs>()

    // Screen layout resource
    override val layoutResId = 2131558623

    lateinit var adapter: DelegationAdapter<DiffableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any loadData call, because the view model keeps screenRefer as lateinit
        // and reads it when a single town triggers direct navigation.
        viewModel.setArguments(args.refer, args.tabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DelegationAdapter(DiffableItem.ItemDiffCallback(), createListDelegate())
        requireView().findViewById<RecyclerView>(ViewIds.searchTownRecyclerView)!!.addItemDecoration(
            DividerItemDecoration2(
                requireContext(),
                2131231013
            )
        )
        requireView().findViewById<RecyclerView>(ViewIds.searchTownRecyclerView)!!.adapter = adapter


        if (savedInstanceState == null) {
            // Only a first creation with no saved state loads the list and allows the single-town
            // shortcut, so a restored screen does not navigate away again by itself.
            viewModel.loadData(handleListContainSingleElement = true)
        }

        requireView().findViewById<SearchClearEditText>(ViewIds.searchEditText)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit goes to the view model's debounced query stream, including clearing
                // the field, and an empty query matches all towns.
                viewModel.decrementLoading(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener { goBack() }
        // Reloads with the cache update flag set, and the spinner stays on until a RefreshFinished
        // effect arrives.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!.setOnRefreshListener { viewModel.incrementLoading() }
    }

    override fun renderState(state: SearchTownViewState) {
        // A null list is the initial state and leaves the screen untouched, while an empty list,
        // such as a query with no matches, shows the not-found text.
        state.townList?.let {
            adapter.setItems(it)
            requireView().findViewById<TextView>(ViewIds.notFoundTextView)!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun handleEvent(effect: SearchTownViewModel.Effect) {
        when (effect) {
            // Arrives after both successful and failed loads.
            SearchTownViewModel.Effect.RefreshFinished -> requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!.isRefreshing = false
        }
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): SearchTownViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(SearchTownViewModel::class.java)

    /**
     * Builds the adapter's one delegate. It claims only TownItem entries, wires each holder's
     * click and bind, and inflates the item layout without attaching it, since the RecyclerView
     * attaches it.
     */
    private fun createListDelegate(): AdapterDelegate<List<DiffableItem>> {
        return LayoutDelegate<TownItem, DiffableItem>(
            // Town list item layout
            2131558622,
            { item, _, _ -> item is TownItem },
            { holder -> holder.run {
                // Passes the town's value as text, with this screen's own refer and tab, so the
                // next screen keeps the same context.
                itemView.setOnClickListener {
                    navigateTo(
                        SearchTownFragmentDirections.toSearchHomeFragment(
                            item.value.toString(),
                            args.refer
                        ).setTabPosition(args.tabPosition))
                }

                // Full bind without payloads shows the town name
                bind {
                    // A non-empty payload list marks a partial rebind, which keeps the current
                    // text. A full bind of a filtered item sets its highlighted value.
                    if (it.isEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.searchItemTextView)!!.text = item.value
                    }
                }
            } },
            { parent: ViewGroup, layoutRes: Int ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            })
    }
}
