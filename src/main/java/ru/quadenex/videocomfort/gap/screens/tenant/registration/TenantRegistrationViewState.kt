/*
 * Holds the form inputs, the cached address, the button and loading flags, and per-field error
 * texts that stay null when no error is shown.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration

data class TenantRegistrationViewState(
    val address: String = "",
    val apartment: String = "",
    val phone: String = "",
    val email: String = "",
    val isRegisterEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val apartmentError: String? = null,
    val emailError: String? = null,
    val phoneError: String? = null
)
