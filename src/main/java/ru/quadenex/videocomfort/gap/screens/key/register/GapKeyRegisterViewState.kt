/*
 * Immutable snapshot of the key registration form. The view model replaces it with copy on every
 * change, and by default submit starts disabled.
 */
package ru.quadenex.videocomfort.gap.screens.key.register

data class GapKeyRegisterViewState(
    val address: String = "",
    val apartment: String = "",
    val apartmentError: String = "",
    val name: String = "",
    val code: String = "",
    val isSubmitEnabled: Boolean = false,
    val isShowLoading: Boolean = false,
    val isApartmentDefined: Boolean = false,
    val isNotLoadedDialogShow: Boolean = false,
    val isCodeValid: Boolean = true,
    val title: String = "",
    val actionButtonText: String = ""
)
