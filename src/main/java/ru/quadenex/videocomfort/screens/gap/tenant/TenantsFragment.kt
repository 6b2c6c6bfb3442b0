/*
 * Hosts a three-tab pager and shows a house address above it. onCreate builds the pager adapter,
 * onViewCreated attaches it, wires the close and address clicks, asks the view model for the
 * address and then selects the tab passed in the navigation arguments. Each new state goes to
 * render, which fills the address text, and each error action shows a notice.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_tenants.*
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import unnamed.RxView

class TenantsFragment(
    @LayoutRes override val layoutRes: Int = R.layout.fragment_tenants
) : BaseMviFragment<TenantsViewState, TenantsViewModel.Action, TenantsViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable,
    ErrorReporter {

    /**
     * Parsed from the fragment's arguments on first access; only tabPosition is read, in
     * onViewCreated.
     */
    private val arguments by navArgs<TenantsFragmentArgs>()

    override val layoutResId: Int get() = layoutRes

    /**
     * Built once per fragment instance in onCreate, so the same adapter is reattached when the
     * view is recreated.
     */
    private lateinit var pagerAdapter: TenantsFragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child fragment manager makes the tab fragments children of this fragment.
        pagerAdapter = TenantsFragmentPagerAdapter(
            context = requireContext(),
            fm = childFragmentManager
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewpager.adapter = pagerAdapter
        // Tab labels come from the adapter's getPageTitle, so the adapter must be set first.
        tabsTabLayout.setupWithViewPager(viewpager)

        // Repeated taps within 100 ms are ignored
        addDisposable(
            RxView.clicks(closeImageView)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.navigateBack() }
        )

        addDisposable(
            RxView.clicks(selectedAddressTextView)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.navigateToTab(viewpager.currentItem) }
        )

        viewModel.requestAddress()

        // Runs after the adapter is attached, so an index is valid; for example, tabPosition 2
        // opens the order tab.
        viewpager.currentItem = arguments.tabPosition
    }

    override fun render(state: TenantsViewState) {
        // A null address leaves the previous text in place.
        state.address?.also {
            selectedAddressTextView.text = it
        }
    }

    override fun handleAction(action: TenantsViewModel.Action) {
        when (action) {
            is TenantsViewModel.Action.ShowErrorMessage -> showNotice(action.message)
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): TenantsViewModel {
        return ViewModelProviders.of(this, factory).get(TenantsViewModel::class.java)
    }

}
