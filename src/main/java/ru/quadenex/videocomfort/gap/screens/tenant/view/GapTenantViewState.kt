/*
 * Immutable state for the tenant view screen. Each with-method returns a copy with only the named
 * fields changed, so the view model chains them onto currentState() before calling setState.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

data class GapTenantViewState(
    val address: String = "",
    val apartment: String = "",
    val phone: String = "",
    val email: String = "",
    val keyList: List<TenantViewBaseFragment> = emptyList(),
    val isShowLoading: Boolean = false,
    val keyCount: Int = 0
) {
    fun withKeyList(keyList: List<TenantViewBaseFragment>) = copy(keyList = keyList)
    fun withAddress(address: String) = copy(address = address)
    fun withLoading(showLoading: Boolean) = copy(isShowLoading = showLoading)
    fun withKeyCount(count: Int) = copy(keyCount = count)

    /**
     * These three are set together because they all come from one details response.
     */
    fun withApartmentPhoneEmail(apartment: String, phone: String, email: String) =
        copy(apartment = apartment, phone = phone, email = email)
}
