/*
 * Shows a searchable list of streets for a city that comes in through navigation arguments, and
 * lets the user pick one. onCreate hands the arguments to the view model before any loading
 * starts. onViewCreated builds the adapter, loads data only on a fresh start, and routes text
 * edits and pull-to-refresh to the view model. renderState feeds the street list and the loading
 * overlay into the view. handleEvent stops the refresh spinner when data arrives and shows errors.
 */
package ru.quadenex.videocomfort.screens.search.homes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.DividerItemDecoration2
import unnamed.LayoutDelegate
import unnamed.Street

class SearchHomeFragment : BaseMviFragment<SearchHomeViewState, UiMessage, SearchHomeViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DelegationAdapter<DiffableItem>
    val args: SearchHomeFragmentArgs by navArgs()

    override fun createViewModel(factory: ViewModelProvider.Factory): SearchHomeViewModel {
        return ViewModelProviders.of(this, factory).get(SearchHomeViewModel::class.java)
    }

    override val layoutResId: Int = R.layout.fragment_search_home

    /**
     * This delegate claims only Street items. A row click sends the street's id to saveHouse. The
     * name is set only on a full bind (empty payloads), so payload-only updates leave the text as
     * it was.
     */
    private fun createListAdapter(): AdapterDelegate<List<DiffableItem>> = LayoutDelegate<Street, DiffableItem>(
        R.layout.search_list_item,
        on = { item, _, _ -> item is Street },
        initializer = { holder ->
            holder.itemView.setOnClickListener {
                viewModel.saveHouse(holder.item.id)
            }
            holder.bind { payloads ->
                if (payloads.isEmpty()) {
                    val textView = holder.itemView.findViewById<TextView>(ViewIds.searchItemTextView)!!
                    textView.text = holder.item.name
                }
            }
        },
        inflater = { parent, res -> LayoutInflater.from(parent.context).inflate(res, parent, false) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments reach the view model here, before onViewCreated can call loadData.
        viewModel.initialize(args.refer, args.city, args.tabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, because the RecyclerView is
        // recreated along with the view.
        adapter = DelegationAdapter(DiffableItem.ItemDiffCallback(), createListAdapter())
        val dividerItemDecorator = DividerItemDecoration2(
            requireContext(), R.drawable.search_item_divider
        )
        requireView().findViewById<RecyclerView>(ViewIds.searchTownRecyclerView)!!
            .addItemDecoration(dividerItemDecorator)
        requireView().findViewById<RecyclerView>(ViewIds.searchTownRecyclerView)!!.adapter = adapter

        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.subtitle =
            args.city

        // The load runs only on first creation. ViewModelProviders keeps the same view model for
        // this owner across configuration changes, so a restored view does not load again.
        if (savedInstanceState == null) {
            viewModel.loadData()
        }

        requireView().findViewById<SearchClearEditText>(ViewIds.searchEditText)!!
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Every edit sends the whole current text. A null editable becomes the string
                    // "null" through toString.
                    viewModel.decrementLoading(editable.toString())
                }
            })

        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener {
            goBack()
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
            .setOnRefreshListener {
                // Pull-to-refresh calls incrementLoading. The spinner keeps turning until
                // handleEvent receives DataLoaded.
                viewModel.incrementLoading()
            }
    }

    override fun renderState(state: SearchHomeViewState) {
        setOverlayVisible(state.isLoading)

        // A null list leaves both the adapter and the not-found label untouched. An empty list
        // clears the rows and shows the not-found text.
        state.homeList?.let {
            adapter.setItems(it)

            val textView = requireView().findViewById<TextView>(ViewIds.notFoundTextView)!!
            textView.isVisible = it.isEmpty()
        }
    }

    override fun handleEvent(event: UiMessage) {
        when (event) {
            // The when has no else, so messages other than DataLoaded and ErrorMessage are
            // ignored. DataLoaded only stops the refresh spinner.
            SearchHomeViewModel.SearchHomeAction.DataLoaded -> requireView()
                .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
                .isRefreshing = false
            is UiMessage.ErrorMessage -> showErrorRes(event.errorMessageRes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
