/*
 * Drives the tenant view screen. loadTenantData fetches the details for the stored tenant and flat
 * ids. On success it chains two more requests, one for the address label and one for the flat's
 * key list, and each folds its result into GapTenantViewState through setState. The flat number
 * from the details response is kept in a field and handed on by the navigation methods. Loading
 * changes reported by the base view model are mirrored into the state.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

import android.os.Build
import android.telephony.PhoneNumberUtils
import javax.inject.Inject
import ru.quadenex.dmh.domain.interactor.ProfileInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

/**
 * Loads one flat's tenant details, then its address and keys. setTenantId and setFlatId must be
 * called before loadTenantData, or the request uses 0.
 */
class GapTenantViewViewModel @Inject constructor(
    private val tenantViewInteractor: ProfileInteractor
) : BaseMviViewModel<GapTenantViewState, GapTenantViewViewModel.GapTenantViewIntent>() {

    private var tenantId: Int = 0
    private var flatId: Int = 0
    private var address: String? = null
    /**
     * This stays 0 until the details arrive, so navigation started before that passes 0.
     */
    private var flatNumber = 0

    override fun initialState(): GapTenantViewState = GapTenantViewState()

    fun setTenantId(tenantId: Int) {
        this.tenantId = tenantId
    }

    fun setFlatId(flatId: Int) {
        this.flatId = flatId
    }

    fun getFlatId(): Int = flatId

    fun loadTenantData() {
        requestTenantData()
    }

    private fun requestAddress() {
        // Errors are ignored here, so the state's address keeps its previous value, which starts
        // as an empty string.
        doRequest(tenantViewInteractor
            .getLabel()
            .toObservable(),
                onNextCallback = {
                    address = it
                    setState(currentState().withAddress(it))
                },
                onErrorCallback = { }
            )
    }

    /**
     * The address and key requests start only after the details succeed. On a details error the
     * screen navigates back and neither follow-up runs.
     */
    private fun requestTenantData() {
        doRequest(tenantViewInteractor
            .fetchDetails(tenantId, flatId)
            .toObservable(),
                onNextCallback = {
                    flatNumber = it.flatNumber
                    val phoneFormatter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The two-argument overload formats the number by that region's rules and
                        // can return null, which becomes an empty string below. Older SDKs show
                        // the raw phone.
                        PhoneNumberUtils.formatNumber(it.phone, "RU")
                    } else {
                        it.phone
                    }
                    setState(
                        currentState().withApartmentPhoneEmail(
                            it.flatNumber.toString(),
                            phoneFormatter ?: "",
                            it.email ?: ""
                        )
                    )
                    requestAddress()
                    requestKeyList(flatId)
                },
                onErrorCallback = {
                    navigateBack()
                }
            )
    }

    fun openFlatNumberScreen() {
        val actionTo =
            GapTenantViewFragmentDirections.actionGapTenantViewFragmentToGapKeyRegisterFragment()
        // This uses the flat number stored from the details response.
        actionTo.setFlatNumber(flatNumber)
        navigateToDirections(actionTo)
    }

    fun openTenantEditor() {
        navigateToDirections(
            GapTenantViewFragmentDirections.actionGapTenantViewFragmentToTenantEditFragment(
                tenantId, flatId, currentState().phone, flatNumber
            )
        )
    }

    private fun requestKeyList(flatId: Int) {
        doRequest(tenantViewInteractor
            .observeItems(flatId),
                onNextCallback = { items ->
                    val list = mutableListOf<TenantViewBaseFragment>()
                    list.add(
                        if (items.isEmpty()) {
                            // With no keys, the list holds only this placeholder with the
                            // empty-key text, and keyCount is 0.
                            GapTenantKeyPlaceholderViewState(R.string.tenant_editor_empty_key)
                        } else {
                            // addAll runs while add's argument is being evaluated, so the mapped
                            // items go in before the placeholder. For example, 2 items give [item,
                            // item, placeholder with textRes 0] and keyCount 2.
                            list.addAll(items.map { GapTenantViewArgsMapper.create(it) })
                            GapTenantKeyPlaceholderViewState()
                        }
                    )
                    setState(currentState().withKeyList(list).withKeyCount(items.size))
                },
                onErrorCallback = {
                    if (currentState().keyList.isEmpty()) {
                        // The list is replaced only when nothing is shown yet, so a list loaded
                        // earlier survives a later error. keyCount is left unchanged.
                        setState(currentState().withKeyList(listOf(GapTenantKeyPlaceholderViewState(R.string.tenant_editor_empty_key))))
                    }
                }
            )
    }

    fun openKeyScreen(idKey: Int) {
        navigateToDirections(GapTenantViewFragmentDirections.actionGapTenantViewFragmentToGapKeyViewFragment(idKey))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // This lets the view show or hide its progress from the state alone.
        setState(currentState().withLoading(isLoading))
    }

    sealed class GapTenantViewIntent
}
