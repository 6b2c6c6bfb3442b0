/*
 * Loads one key's details for a view screen and publishes them as immutable state snapshots.
 * setKeyId must be called first: it stores the id and starts the key request. On success, the
 * mapped key fields and per-status intercom counts are written, then a second request fills in the
 * address using the key's flat number. A failed key load navigates back, and the stored id is
 * reused when navigating to the edit screen.
 */
package ru.quadenex.videocomfort.gap.screens.key.view

import javax.inject.Inject
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType
import ru.quadenex.dmh.data.repository.models.KeyViewMapper
import ru.quadenex.dmh.domain.interactor.ItemsInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.GetKeyInteractor
import unnamed.ResourceProvider

class GapKeyViewViewModel @Inject constructor(
    private val keyRepository: GetKeyInteractor,
    private val addressInteractor: ItemsInteractor,
    private val resourceProvider: ResourceProvider
) : BaseMviViewModel<GapKeyViewViewState, GapKeyViewViewModel.Event>() {

    sealed class Event

    /**
     * Stays 0 until setKeyId runs; both requestKeyData and incrementLoading read it.
     */
    private var _keyId: Int = 0

    override fun initialState() = GapKeyViewViewState()

    private fun requestAddress(flatNumber: Int) {
        // The address is formatted from the request result plus flatNumber. On error nothing
        // changes, so address keeps its earlier value, which is empty by default.
        doRequestSingle(addressInteractor.getToken(),
            onNextCallback = { address ->
                setState(currentState().copy(
                    address = resourceProvider.getFormattedString(R.string.gap_format_address, address, flatNumber)
                ))
            },
            onErrorCallback = {}
        )
    }

    private fun requestKeyData() {
        // Each intercom lands in at most one count, and one whose status is none of the three
        // lands in none. For example, ACTIVE, ACTIVE, NOT_SUPPORTED gives active 2, inactive 0,
        // not supported 1. Both state updates copy currentState(), so the later address update
        // keeps these fields.
        doRequestSingle(keyRepository.getKeyWithDevicesAndFlat(_keyId),
            onNextCallback = {
                val keyViewPresentation = KeyViewMapper.map(it.keyWithDevices, resourceProvider)
                val intercoms = keyViewPresentation.intercomList

                val notSupportedCount = intercoms.count { item -> item.status == KeyViewIntercomItemType.Companion.ActiveType.NOT_SUPPORTED }
                val activeCount = intercoms.count { item -> item.status == KeyViewIntercomItemType.Companion.ActiveType.ACTIVE }
                val inactiveCount = intercoms.count { item -> item.status == KeyViewIntercomItemType.Companion.ActiveType.INACTIVE }
                setState(currentState().copy(
                    dateAdded = keyViewPresentation.dateAdded,
                    name = keyViewPresentation.name,
                    code = keyViewPresentation.code,
                    notSupportedIntercomsCount = notSupportedCount,
                    activeIntercomsCount = activeCount,
                    inactiveIntercomsCount = inactiveCount,
                    intercomsList = intercoms
                ))
                requestAddress(it.flat.number)
            },
            onErrorCallback = {
                navigateBack()
            }
        )
    }

    fun incrementLoading() {
        navigateToDirections(GapKeyViewFragmentDirections.actionToGapKeyEditFragment(_keyId))
    }

    /**
     * Each call overwrites the id and issues a fresh request, whose success replaces the displayed
     * key fields.
     */
    fun setKeyId(id: Int) {
        _keyId = id
        requestKeyData()
    }
}
