/*
 * Drives the tenants tab by setting the manage permission flag, subscribing to the interactor's
 * history stream and turning each emission, search result or error into a new immutable view state
 * through the state's helper copies. A non-empty stored query takes precedence, so later history
 * emissions re-run the search instead of replacing it with the full list. One-shot effects such as
 * search success or a generic error message go through postAction. Navigation goes through
 * navigateToDirections rather than state.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants

import javax.inject.Inject
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.domain.interactor.SearchInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.model.RolePermissions
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragmentDirections
import unnamed.ResourceProvider
import unnamed.isNotNullOrBlank

class TenantsTabTenantsViewModel
@Inject constructor(
        private val tenantsInteractor: SearchInteractor,
        private val resourceProvider: ResourceProvider,
        private val profileModel: SessionState) :
        BaseMviViewModel<TenantsTabTenantsViewState, UiMessage>() {

    fun init() {
        // The permission flag is stored before the history request, so every later copy of the
        // state carries it forward.
        setState(currentState().copy(canManageTenants = RolePermissions.canManageB2bTenants(profileModel)))
        doRequest(
            tenantsInteractor
                .observeHistory(),
            { tenants ->
                if (tenants.isEmpty()) {
                    // An empty history replaces any list with a single full-screen message and
                    // clears the loading flag.
                    setState(currentState().withFullScreenMessage(resourceProvider.getString(R.string.common_nobody_added)))
                } else {
                    val search = currentState().search
                    if (search.isNullOrEmpty()) {
                        setState(currentState().withSearchResults(null, tenants))
                    } else {
                        // A query is already entered, so repeat the search instead of showing the full list
                        search(currentState().search)
                    }
                }
            },
            this::handleError
        )
    }

    fun openTenantDetails(idTenant: Int, idFlat: Int) {
        navigateToDirections(TenantsFragmentDirections.toGapTenantView(idTenant, idFlat))
    }

    fun openTenantRegistration() {
        navigateToDirections(TenantsFragmentDirections.actionTenantsFragmentToTenantRegistrationFragment())
    }

    // Refresh only clears the history and resets loading when that completes; it does not load a
    // new list itself.
    fun onRefresh() {
        doRequestCompletable(
            tenantsInteractor
                .clearHistory(),
            {
                setState(currentState().copy(loading = false))
            },
            this::handleError
        )
    }

    override fun initialState(): TenantsTabTenantsViewState {
        return TenantsTabTenantsViewState()
    }

    fun search(query: String?) {
        // The query is saved before the request is sent, so a history emission arriving meanwhile
        // re-runs this same query.
        setState(currentState().copy(search = query))
        doRequest(
            tenantsInteractor.search(query).toObservable(),
            { tenants ->
                setState(currentState().withSearchResults(query, tenants))
                postAction(TenantsViewEffect.SearchSucceeded)
            },
            { error: Throwable ->
                if (error is EmptyException) {
                    // A search that fails with EmptyException shows the same full-screen message
                    // as an empty history instead of an error.
                    setState(currentState().withFullScreenMessage(resourceProvider.getString(R.string.common_nobody_added)))
                } else {
                    setState(currentState().copy(error = error, loading = false))
                }
            }
        )
    }

    private fun handleError(error: Throwable) {
        // An error with a non-blank message is kept in state; a null or blank one instead clears
        // loading and posts a generic failed-to-load message.
        if (error.message.isNotNullOrBlank()) {
            setState(currentState().copy(error = error, loading = false))
        } else {
            setState(currentState().copy(loading = false))
            postAction(UiMessage.ErrorMessage(R.string.common_failed_get_data))
        }
    }

    sealed class TenantsViewEffect : UiMessage() {
        object SearchSucceeded : TenantsViewEffect()
    }
}
