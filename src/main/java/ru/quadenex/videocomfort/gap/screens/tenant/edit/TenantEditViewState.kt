/*
 * Immutable state for the tenant edit screen; each with-method returns a copy with one field
 * changed and keeps every other field as it was.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit

data class TenantEditViewState(
    val phone: String = "",
    val isFormValid: Boolean = false,
    val isLoading: Boolean = false,
    val address: String = ""
) {
    fun withFormValid(isFormValid: Boolean) = copy(isFormValid = isFormValid)
    fun withPhone(phone: String) = copy(phone = phone)
    fun withAddress(address: String) = copy(address = address)
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
