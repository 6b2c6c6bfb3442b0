/*
 * Shows a tenant's order list with a text search, a date range filter, pull to refresh and a
 * button to create an order, and passes each of these user inputs to TenantTabOrderViewModel. The
 * view model answers through two channels: OrderState values go to renderState, which either
 * toggles the refresh spinner or fills the list, and one-off UiMessage values go to handleAction,
 * which opens the date picker or shows a message. onViewCreated sets up the list and its
 * bottom-reach scroll events, onResume attaches the input listeners, and onDestroyView detaches
 * the list's adapter and scroll listeners.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_tenant_tab_order.*
import ru.quadenex.custommaterialdatepicker.DateSelectionListener
import ru.quadenex.custommaterialdatepicker.MaterialDatePicker
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.adapterItem.AdapterItemSingleton
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller.FragmentInjectable
import ru.quadenex.videocomfort.extensions.clearAdapterOnDetach
import ru.quadenex.videocomfort.gap.view.DateRangeView
import ru.quadenex.videocomfort.gap.view.OrderStatusTextView
import ru.quadenex.videocomfort.utility.BottomReachScrollListener
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

class TenantsTabOrderFragment(
    @LayoutRes
    override val layoutRes: Int = 2131558516
) :
    BaseMviFragment<OrderState, UiMessage, TenantTabOrderViewModel>(),
    FragmentInjectable,
    ErrorReporter {

    /**
     * Created once on first use and reused for every picker; showDatePicker overwrites its
     * selection before each build.
     */
    private val datePickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>> by lazy {
        MaterialDatePicker.Builder.dateRangePicker()
    }
    /**
     * Holds the last picker built, so showDatePicker can check whether that picker's dialog is
     * still on screen.
     */
    private var datePicker: MaterialDatePicker<*>? = null

    /**
     * Assigned in onViewCreated before anything reads it; a new instance is made for each view
     * creation.
     */
    private lateinit var onBottomReachManualScrollListener: BottomReachScrollListener

    private var searchTextWatcher: TextWatcher? = null

    /**
     * A getter, so each read builds a new delegate; it matches only AdapterItemSingleton items and
     * binds nothing.
     */
    private val loadingItemDelegate:
            AdapterDelegate<List<DiffableItem>> get() =
        LayoutDelegate<AdapterItemSingleton, DiffableItem>(
            2131558532,
            { item, _, _ -> item is AdapterItemSingleton },
            {},
            { parent, layoutId ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            })

    /**
     * Also a getter; matches SearchOrderItemViewState items and wires the click handler and
     * binding for each holder it creates.
     */
    private val orderListItemDelegate:
            AdapterDelegate<List<DiffableItem>> get() =
        LayoutDelegate<SearchOrderItemViewState, DiffableItem>(
            2131558528,
            { item, _, _ -> item is SearchOrderItemViewState },
            { holder -> holder.run {
                itemView.setOnClickListener {
                    // The item is read when the click happens, so it is the item most recently
                    // bound to this holder.
                    viewModel.openOrderDetails(item.id)
                }
                bind { payloads ->
                    // Only a full bind fills the views; partial payload updates are ignored
                    if (payloads.isEmpty()) {
                        val order: SearchOrderItemViewState = item
                        itemView.findViewById<TextView>(R.id.dormitoryNumberTextView)?.text =
                            order.flatNumber.toString()
                        // keyCount both selects the plural form and fills its placeholder.
                        val keys = this@TenantsTabOrderFragment.resources.getQuantityString(
                            2131820548,
                            order.keyCount,
                            order.keyCount
                        )
                        // The formatted price and the key text are then joined into one string for
                        // a single TextView.
                        val price = itemView.context.getString(2131886679, order.price)
                        itemView.findViewById<TextView>(R.id.orderKeysCountAndAmount)?.text =
                            itemView.context.getString(2131886673, keys, price)
                        itemView.findViewById<OrderStatusTextView>(R.id.orderStateTextView)?.orderStatus =
                            order.status
                        itemView.findViewById<TextView>(R.id.orderDateTimeTextView)?.text = order.dateTime
                    }
                }
            } },
            { parent, layoutId ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            })

    override val layoutResId: Int get() = layoutRes

    override fun onDestroyView() {
        val adapter = fragmentTenantTabOrderRecyclerView
        adapter.clearAdapterOnDetach()
        // Removing the scroll listeners here matters because onViewCreated adds a new
        // BottomReachScrollListener each time the view is created.
        adapter.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        fragmentTenantTabOrderDateRangeView.calendarClickAction = {
            viewModel.showDateRangePicker()
        }
        fragmentTenantTabOrderDateRangeView.clearRangeClickAction = {
            viewModel.clearDateRange()
        }
        fragmentTenantTabOrderCreateOrderButton.setOnClickListener {
            viewModel.onCreateOrderClick()
        }
        // Removes the watcher added on the previous resume; without this, every resume would add
        // another watcher and each edit would reach onSearchQueryChanged several times.
        searchTextWatcher?.let { fragmentTenantTabOrderSearchEditText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no impl
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query; surrounding spaces are dropped, so "  12
                // " is sent as "12".
                viewModel.onSearchQueryChanged((s?.toString() ?: "").trim())
            }
        }
        searchTextWatcher = watcher
        fragmentTenantTabOrderSearchEditText.addTextChangedListener(watcher)
        fragmentTenantTabOrderSwipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        onBottomReachManualScrollListener = BottomReachScrollListener(linearLayoutManager)
        fragmentTenantTabOrderRecyclerView.run {
            // One adapter serves both order rows and the loading row;
            // DiffableItem.ItemDiffCallback decides how list updates are applied.
            adapter = DelegationAdapter<DiffableItem>(DiffableItem.ItemDiffCallback(), orderListItemDelegate, loadingItemDelegate)
            layoutManager = linearLayoutManager
            addOnScrollListener(onBottomReachManualScrollListener)
        }
        // Runs only on first creation. On a restore from saved state, loading is not incremented.
        if (savedInstanceState == null) {
            viewModel.observeData()
        }
        // Unlike observeData, this runs on every view creation, so the current scroll listener's
        // events are always the ones observed.
        viewModel.observeScrolledToBottom(onBottomReachManualScrollListener.scrollEvents)
    }

    override fun renderState(state: OrderState) {
        when (state) {
            is OrderState.Loading -> {
                // A Loading state only moves the refresh spinner; the list keeps its current rows.
                fragmentTenantTabOrderSwipeRefreshLayout.isRefreshing = state.isLoading
            }
            is OrderState.Content -> showContent(state)
        }
    }

    override fun handleAction(action: UiMessage) {
        when (action) {
            is TenantTabOrderViewModel.ViewAction.ShowCalendar -> showDatePicker(action)
            is UiMessage.SuccessMessage -> showMessage(getString(action.messageRes))
            is UiMessage.ErrorMessage -> showErrorRes(action.errorMessageRes)
        }
    }

    private fun showContent(state: OrderState.Content) {
        // A null list means there is nothing to show yet, so the screen is left as it was.
        val contentList = state.contentList ?: return
        val isContentEmpty = contentList.isEmpty()
        fragmentTenantTabOrderEmptyOrderListTextView.visibility =
            if (isContentEmpty) View.VISIBLE else View.GONE
        (fragmentTenantTabOrderRecyclerView.adapter as? DelegationAdapter<DiffableItem>)?.setItems(contentList)
        // The date range view is updated only when there are results; an empty result keeps
        // whatever range was shown before.
        if (!isContentEmpty) {
            val startDate = state.filter.startDateMillis
            val endDate = state.filter.endDateMillis
            // Both bounds are needed; if either one is null, the range display is cleared.
            if (startDate != null && endDate != null) {
                fragmentTenantTabOrderDateRangeView.range = DateRangeView.DateRange(startDate, endDate)
            } else {
                fragmentTenantTabOrderDateRangeView.range = null
            }
        }
    }

    private fun showDatePicker(action: TenantTabOrderViewModel.ViewAction.ShowCalendar) {
        // Compared with true, so a missing picker or dialog still opens a new one, while a picker
        // that is already showing is not stacked twice.
        if (datePicker?.getDialog()?.isShowing != true) {
            datePickerBuilder.setSelection(Pair(action.startDateMillis, action.endDateMillis))
            val datePicker = datePickerBuilder.build().apply {
                addOnPositiveButtonClickListener(DateSelectionListener { selection ->
                    viewModel.setDateRange(selection.first, selection.second)
                })
                show(this@TenantsTabOrderFragment.childFragmentManager, tag)
            }
            this.datePicker = datePicker
        }
    }

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): TenantTabOrderViewModel =
        ViewModelProviders.of(this, factory).get(TenantTabOrderViewModel::class.java)
}
