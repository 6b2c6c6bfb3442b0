/*
 * A form screen with an address label, an order view holding a flat number and a key count, and an
 * email-or-phone field, plus a button that submits the order. It follows an MVI pattern: listeners
 * forward every user action to CreateOrderViewModel, which owns the form state, and renderState
 * draws each CreateOrderViewState it emits. handleEvent shows one-off UiMessages. The fragment
 * itself keeps only an info bubble, built lazily on the first info tap and released in
 * onDestroyView.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.create

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import ru.quadenex.dmh.app.wiget.bubble.BubbleDialog
import ru.quadenex.dmh.app.wiget.bubble.BubbleLayout
import ru.quadenex.dmh.app.wiget.bubble.BubbleUtils
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller.FragmentInjectable
import ru.quadenex.videocomfort.gap.view.OrderView
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import unnamed.ResourceHelper
import unnamed.inflate

class CreateOrderFragment @JvmOverloads constructor(
    override val layoutRes: Int = R.layout.fragment_create_order
) : BaseMviFragment<CreateOrderViewState, UiMessage, CreateOrderViewModel>(), FragmentInjectable,
    ErrorReporter {

    /**
     * These three bubble objects are created on the first info button tap and reused on later
     * taps. They hold views tied to the fragment's context, so onDestroyView clears them.
     */
    private var bubbleLayout: BubbleLayout? = null
    private var bubbleTextView: TextView? = null
    private var bubbleDialog: BubbleDialog? = null

    override val layoutResId: Int get() = layoutRes

    override fun onResume() {
        super.onResume()
        // All listeners are attached in onResume, so they are attached again each time the
        // fragment resumes.
        requireView().findViewById<Toolbar>(ViewIds.fragmentCreateOrderToolbar)!!.setNavigationOnClickListener {
            viewModel.navigateBack()
        }
        requireView().findViewById<ImageButton>(ViewIds.fragmentCreateOrderInfoImageButton)!!
            .setOnClickListener { showBubble(it) }
        requireView().findViewById<OrderView>(ViewIds.fragmentCreateOrderView)!!.run {
            // Method references pass flat number text changes, key count changes and loss of flat
            // number focus straight to the view model.
            setFlatNumberTextChangedListener(viewModel::onAddressChanged)
            doAfterKeyCountChanged(viewModel::onKeyCountChanged)
            setFlatNumberFocusLostListener(viewModel::validateEmailInput)
        }
        requireView().findViewById<SearchClearEditText>(ViewIds.fragmentCreateOrderEmailOrPhoneSearchClearEditText)!!.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The current text goes to decrementLoading, with a null Editable turned into
                    // an empty string. Losing focus, handled below, calls incrementLoading
                    // instead.
                    viewModel.decrementLoading(s?.toString().orEmpty())
                }
            })
            it.setOnFocusChangeListener { _: View, hasFocus ->
                if (!hasFocus) {
                    viewModel.incrementLoading()
                }
            }
        }
        requireView().findViewById<Button>(ViewIds.fragmentCreateOrderRequestPaymentButton)!!.setOnClickListener { viewModel.submitOrder() }
    }

    override fun onDestroyView() {
        bubbleLayout = null
        bubbleTextView = null
        // The dialog is dismissed before its reference is dropped so its window does not outlive
        // the fragment's view.
        bubbleDialog?.dismiss()
        bubbleDialog = null
        super.onDestroyView()
        hideKeyboard(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is opened on the flat number field only on first creation, not after a
        // restore such as rotation.
        if (savedInstanceState == null) {
            view.findViewById<OrderView>(ViewIds.fragmentCreateOrderView)!!
                .applyToFlatNumberEditText { showKeyboard(this) }
        }
    }

    override fun renderState(state: CreateOrderViewState) {
        // Each state type updates only its own views. A Loading render toggles the progress
        // indicator and leaves the form as it was.
        when (state) {
            is CreateOrderViewState.Loading -> requireView()
                .findViewById<View>(ViewIds.fragmentCreateOrderProgress)!!
                .visibility = if (state.isLoading) View.VISIBLE else View.GONE
            is CreateOrderViewState.Content -> {
                requireView().findViewById<TextView>(ViewIds.fragmentCreateOrderAddressTextView)!!
                    .text = state.address

                // A blank error becomes null, which clears the field's error. For example, both ""
                // and "  " remove any message shown.
                requireView().findViewById<TextInputLayout>(ViewIds.fragmentCreateOrderEmailOrPhoneTextInputLayout)!!
                    .error = state.emailError.ifBlank { null }

                requireView().findViewById<OrderView>(ViewIds.fragmentCreateOrderView)!!
                    .viewState = state.orderViewState

                requireView().findViewById<Button>(ViewIds.fragmentCreateOrderRequestPaymentButton)!!
                    .isEnabled = state.isRequestPaymentAvailable
            }
        }
    }

    override fun handleEvent(event: UiMessage) {
        // Any other UiMessage type is ignored.
        if (event is UiMessage.ErrorMessage) {
            showErrorRes(event.errorMessageRes)
        } else if (event is UiMessage.SuccessMessage) {
            showMessage(getString(event.messageRes))
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): CreateOrderViewModel {
        // The view model is scoped to this fragment, so it survives configuration changes.
        return ViewModelProviders.of(this, factory).get(CreateOrderViewModel::class.java)
    }

    private fun showBubble(view: View) {
        // Focus is taken off the flat number field before the bubble appears.
        requireView()
            .findViewById<OrderView>(ViewIds.fragmentCreateOrderView)!!
            .clearFlatNumberFocus()

        if (bubbleLayout == null) {
            bubbleLayout = BubbleLayout(requireContext()).apply {
                setBubbleColor(ResourceHelper.getColor(requireContext(), R.color.promo_code_info_bubble_color))
                setShadowColor(Color.TRANSPARENT)
                // Arrow and corner sizes are given in dp and converted to pixels.
                setLookLength(BubbleUtils.dpToPx(context, 6f))
                setLookWidth(BubbleUtils.dpToPx(context, 14f))
                setBubbleRadius(BubbleUtils.dpToPx(context, 20f))
            }
        }
        if (bubbleTextView == null) {
            // The inflated layout is placed inside bubbleLayout. The cast requires the root of
            // view_bubble_info_normal to be a TextView.
            bubbleTextView = (inflate(R.layout.view_bubble_info_normal, bubbleLayout) as TextView)
                .apply {
                    this.text = getString(R.string.promo_code_info_text)
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    // Padding values here are raw pixels, unlike the dp-converted bubble sizes
                    // above.
                    this.setPadding(10, 0, 10, 10)
                    this.gravity = Gravity.START
                }
        }
        // The dialog is anchored to the tapped view only when it is first built. Later taps reuse
        // that anchor and only reach show() below.
        if (bubbleDialog == null) {
            bubbleDialog = BubbleDialog(requireContext())
                .apply {
                    setBubbleLayout(bubbleLayout)
                    setBubbleTextView(bubbleTextView)
                    build()
                    setPositions(BubbleDialog.Position.BOTTOM)
                    setOffset(-17)
                    showAt(view)
                }
        }
        bubbleDialog?.show()
    }
}
