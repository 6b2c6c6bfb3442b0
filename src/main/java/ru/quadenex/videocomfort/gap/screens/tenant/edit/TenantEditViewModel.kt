/*
 * Holds the tenant edit screen's state and runs its requests: loading the flat's address, saving
 * the phone and deleting the tenant. init must run first, because it stores the tenant and flat
 * ids that updateTenant and deleteTenant dereference with !!, along with the phone length that
 * validation uses. Phone edits pass through decrementLoading, which stores the phone and
 * recomputes isFormValid. A successful request navigates away, and a failure posts an Effect.Error
 * with a localized message.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit

import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.utility.ResourceProvider as StringResolver
import unnamed.HouseRepository
import unnamed.ResourceProvider
import unnamed.TenantRepository

class TenantEditViewModel @Inject constructor(
    private val tenantsRepository: TenantRepository,
    private val resourceProvider: ResourceProvider,
    private val stringResolver: StringResolver,
    private val houseRepository: HouseRepository
) : BaseMviViewModel<TenantEditViewState, TenantEditViewModel.Effect>() {

    sealed class Effect {
        data class Error(val message: String) : Effect()
    }

    /**
     * This stays null until init runs. Calling updateTenant or deleteTenant before that throws a
     * NullPointerException.
     */
    private var tenantId: Int? = null
    private var flatId: Int? = null
    /**
     * Holds the exact length a complete phone must have; the fragment passes 16.
     */
    private var phoneDigitCount: Int = 0

    override fun initialState() = TenantEditViewState()

    /**
     * Stores the phone without revalidating, so isFormValid keeps its previous value.
     */
    fun onPhoneChanged(phone: String) {
        setState(currentState().withPhone(phone))
    }

    // Clears the phone when only the prefix remains
    fun onPhoneFocusLost(phon: String) {
        val newPhone = phon
        // The check asks whether the given prefix contains the current phone. With "+7 ", a phone
        // of "", "+7" or "+7 " is cleared and revalidated, while "+7 912" is kept.
        if (newPhone.contains(currentState().phone)) {
            decrementLoading("")
        }
    }

    fun decrementLoading(phone: String) {
        setState(currentState().withPhone(phone))
        validateForm()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState().withLoading(isLoading))
    }

    fun init(tenantId: Int, flatId: Int, flatNumber: Int, phone: String?, phoneMaskLength: Int) {
        this.tenantId = tenantId
        this.flatId = flatId
        this.phoneDigitCount = phoneMaskLength

        // A null phone becomes an empty string. No validation runs here, so isFormValid keeps its
        // initial value until the first edit.
        setState(currentState().copy(phone = phone ?: ""))

        // Reads the house from the cache and formats its full address together with the flat
        // number into the address line.
        doRequest(
            houseRepository.getCachedHouse().toObservable(),
            onNextCallback = { house ->
                val address = stringResolver.getFormattedString(
                    R.string.flat_name,
                    house.fullAddress,
                    flatNumber
                )

                setState(currentState().withAddress(address))
            },
            onErrorCallback = {
                postAction(Effect.Error(stringResolver.getString(R.string.tenant_edit_load_flats_error)))
            }
        )
    }

    fun updateTenant() {
        doRequest(
            tenantsRepository.updateTenant(tenantId!!, flatId!!, currentState().phone).toObservable(),
            onNextCallback = {
                navigateToDirections(
                    TenantEditFragmentDirections.actionCloseEditAndReplaceTenantView(
                        tenantId!!,
                        flatId!!
                    )
                )
            },
            onErrorCallback = {
                postAction(Effect.Error(resourceProvider.getString(R.string.edited_error)))
            }
        )
    }

    fun deleteTenant() {
        doRequest(
            tenantsRepository.deleteTenant(tenantId!!).toObservable(),
            onNextCallback = {
                navigateToDirections(TenantEditFragmentDirections.actionCloseTenantViewAndReturnToTenantList())
            },
            onErrorCallback = {
                postAction(Effect.Error(resourceProvider.getString(R.string.tenant_remove_error)))
            }
        )
    }

    /**
     * The form is valid only when the phone's length equals phoneDigitCount exactly. With 16, "+7
     * 912 345 67 89" passes and any shorter or longer string fails; the characters themselves are
     * not checked.
     */
    private fun validateForm() {
        setState(
            currentState().withFormValid(
                currentState().phone.length == phoneDigitCount
            )
        )
    }
}
