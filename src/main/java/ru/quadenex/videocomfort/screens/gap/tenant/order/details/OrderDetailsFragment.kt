/*
 * Loads the order whose id comes from the navigation arguments and shows it in one of two modes:
 * an order card with a status action button and a contact field, or a list of the order's keys.
 * The view model pushes states into renderState and one-off messages into handleEvent. Clicks on
 * the toolbar, the action button, key rows and key edit icons are passed back to the view model.
 * The adapter is created in onViewCreated and filled in renderContent, so content must not be
 * rendered before the view exists.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_order_details.*
import ru.quadenex.dmh.app.feature.search.order.OrderStatus
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.extensions.clearAdapterOnDetach
import ru.quadenex.videocomfort.utility.EmailValidator
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

/**
 * Shows an order with its contact details, or the list of its keys.
 */
class OrderDetailsFragment(
    @LayoutRes override val layoutRes: Int = R.layout.fragment_order_details
) : BaseMviFragment<OrderDetailsViewState, UiMessage, OrderDetailsViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable {

    /**
     * Used only to format the phone number shown when the order has no email.
     */
    @Inject
    lateinit var fieldValidator: EmailValidator

    /**
     * Created in onViewCreated and filled only in key-list mode; touching it earlier throws
     * because it is lateinit.
     */
    private lateinit var adapter: DelegationAdapter<DiffableItem>

    private val args: OrderDetailsFragmentArgs by navArgs()

    override val layoutResId: Int
        get() = layoutRes

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the synthetic view reference still resolves to
        // this view's RecyclerView.
        fragmentOrderDetailsKeyListRecyclerView.clearAdapterOnDetach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Setting a listener replaces the previous one, so setting them again on each resume does
        // not stack click handlers.
        fragmentOrderDetailsToolbar
            .setNavigationOnClickListener { viewModel.navigateBack() }

        fragmentOrderDetailsActionButton.setOnClickListener {
            viewModel.onOrderAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DelegationAdapter(DiffableItem.ItemDiffCallback<DiffableItem>(), listAdapterDelegate())

        fragmentOrderDetailsKeyListRecyclerView.also {
            it.adapter = adapter
        }

        // With a saved state the view model is expected to hold its data already, so initialize
        // runs only on the first creation and not again after recreation.
        if (savedInstanceState == null) {
            val orderId = args.orderId
            viewModel.initialize(orderId, TAG)
        }
    }

    /**
     * Handles only KeyItemViewState items. The click listeners are attached once per holder and
     * read holder.item when clicked, so a recycled row reports the id of the item it currently
     * shows.
     */
    private fun listAdapterDelegate(): AdapterDelegate<List<DiffableItem>> = LayoutDelegate<KeyItemViewState, DiffableItem>(
        R.layout.item_order_key,
        { item, _, _ ->
            item is KeyItemViewState
        },
        { holder ->
            holder.itemView.setOnClickListener {
                viewModel.onKeyViewClick(holder.item.id)
            }

            holder.itemView.findViewById<ImageButton>(R.id.rightIcon)!!.setOnClickListener {
                viewModel.onKeyEditClick(holder.item.id)
            }

            // Texts are only set on a full bind, not on a partial (payload) one
            holder.bind {
                // An empty payload list means a full bind.
                if (it.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.itemOrderKeyNumberTextView)!!.text = holder.item.number
                    holder.itemView.findViewById<TextView>(R.id.itemOrderKeyNameTextView)!!.text = holder.item.name
                }

            }
        },
        { parent, layoutRes ->
            LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)
        }
    )

    /**
     * Loading only toggles the progress indicator; a Content state leaves the progress visibility
     * as it was.
     */
    override fun renderState(state: OrderDetailsViewState) {
        when (state) {
            is OrderDetailsViewState.Loading -> {
                val progress = fragmentOrderDetailsProgress
                progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }
            is OrderDetailsViewState.Content -> {
                renderContent(state)
            }
        }
    }

    override fun handleEvent(message: UiMessage) {
        when (message) {
            is UiMessage.ErrorMessage -> showErrorRes(message.errorMessageRes)
            is UiMessage.SuccessMessage -> showMessage(getString(message.messageRes))
            else -> {
            }
        }
    }

    /**
     * A null mode returns before anything is drawn, so the previous screen stays. For ORDER the
     * order block is shown and the key list hidden; any other mode does the reverse.
     */
    private fun renderContent(content: OrderDetailsViewState.Content) {
        val state = content.state ?: return
        fragmentOrderDetailsAddressTextView.text = content.address

        val isOrder = state == OrderDetailsViewState.Content.State.ORDER

        fragmentOrderListDetailsConstraintLayout.visibility =
            if (isOrder) View.VISIBLE else View.GONE

        fragmentOrderDetailsKeyListRecyclerView.visibility =
            if (isOrder) View.GONE else View.VISIBLE

        val status = content.orderViewState.orderStatus

        if (isOrder) {

            fragmentOrderDetailsToolbar.title = ""

            val view = fragmentOrderDetailsView
            view.viewState = content.orderViewState

            // With no status, the action button and error text keep their earlier visibility and
            // label.
            if (status != null) {
                val actionButton = fragmentOrderDetailsActionButton

                actionButton.visibility = (if (isActionAvailable(status)) View.VISIBLE else View.GONE)

                actionButton.text = getActionLabel(status)

                val errorTextView = fragmentOrderDetailsErrorDescriptionTextView

                // The error description is shown only for ERROR, the same type that labels the
                // button with recreate_order.
                errorTextView.visibility = (if (status.type == OrderStatus.Type.ERROR) View.VISIBLE else View.GONE)
            }

            // Email wins over phone: with both set the field shows the email hint and the email.
            // With neither set, both hint and text are empty.
            val emailOrPhone = content.orderViewState.email.let {
                if (it != null) Pair(getString(R.string.view_order_details_email_hint), it)
                    else content.orderViewState.phone.let {
                        if (it != null) Pair(getString(R.string.loyalty_order_phone_label),
                            fieldValidator.formatPhone(it, true))
                        else Pair("", "")
                    }
            }

            fragmentOrderDetailsEmailOrPhoneTextInputLayout.hint = emailOrPhone.first

            fragmentOrderDetailsEmailOrPhoneSearchClearEditText.setText(emailOrPhone.second)

        } else {

            // Key-list mode sets its own title and the status view, then hands the keys to the
            // DiffUtil-backed adapter.
            fragmentOrderDetailsToolbar.title = getString(R.string.view_order_details_keys_title)

            if (status != null)
                fragmentOrderDetailsOrderStatusTextView
                    .orderStatus = status

            adapter.setItems(content.keyList)
        }
    }

    /**
     * Any type other than these three gets an empty label, matching isActionAvailable, which hides
     * the button for those types.
     */
    private fun getActionLabel(status: OrderStatus): String {
        return when (status.type) {
            OrderStatus.Type.ERROR -> {
                getString(R.string.recreate_order)
            }
            OrderStatus.Type.PAID -> {
                getString(R.string.key_register)
            }
            OrderStatus.Type.PENDING -> {
                getString(R.string.cancel)
            }
            else -> ""
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): OrderDetailsViewModel {
        return ViewModelProviders.of(this, factory).get(OrderDetailsViewModel::class.java)
    }

    /**
     * Same three types as getActionLabel. For example, PAID makes the button visible with the
     * key_register label, while any other type hides it.
     */
    private fun isActionAvailable(status: OrderStatus): Boolean {
        val actionLabelStatuses = listOf(
            OrderStatus.Type.PENDING,
            OrderStatus.Type.PAID,
            OrderStatus.Type.ERROR
        )
        return status.type in actionLabelStatuses
    }

    companion object {
        val TAG: String = this::class.java.simpleName
    }
}
