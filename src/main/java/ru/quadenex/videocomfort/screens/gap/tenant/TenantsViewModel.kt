/*
 * Loads the cached house address into the view state and builds the navigation that carries a tab
 * position. Failures reach the fragment as a one-off error message action.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

import javax.inject.Inject
import ru.quadenex.dmh.data.persistence.entities.HouseEntity
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer
import unnamed.HouseRepository
import unnamed.ResourceProvider

class TenantsViewModel @Inject constructor(
    private val homeRepository: HouseRepository,
    private val resources: ResourceProvider
) : BaseMviViewModel<TenantsViewState, TenantsViewModel.Action>() {

    override fun initialState() = TenantsViewState()

    /**
     * City and full address are joined with a comma, so "Kazan" and "Lenina 1" become "Kazan,
     * Lenina 1". Any failure posts the error_empty_data text.
     */
    fun requestAddress() {
        doRequest(
            homeRepository.getCachedHouse().toObservable(),
            { house: HouseEntity ->
                setState(currentState().withAddress("${house.city}, ${house.fullAddress}"))
            },
            { _: Throwable ->
                postAction(Action.ShowErrorMessage(resources.getString(R.string.error_empty_data)))
            }
        )
    }

    /**
     * Passes the TENANT refer plus the given tab index, so the destination can open on that tab.
     */
    fun navigateToTab(currentItem: Int) {
        val directions = TenantsFragmentDirections.toOpenWithRefer(ScreenRefer.TENANT)
            .setTabPosition(currentItem)

        navigateToDirections(directions)
    }

    sealed class Action {
        data class ShowErrorMessage(val message: String) : Action()
    }
}
