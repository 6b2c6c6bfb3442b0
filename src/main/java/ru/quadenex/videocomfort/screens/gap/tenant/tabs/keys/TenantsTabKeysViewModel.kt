/*
 * Drives the tenants' key tab. init stores the access mode, subscribes to the repository's key
 * stream, starts a fetch and loads the cached house address. Each list from the stream goes
 * through handleKeyList, which shows it grouped or, if a search string is stored, re-runs that
 * search through the interactor. Results become new immutable states; search completion and
 * address failures are posted as one-shot effects.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import androidx.navigation.NavDirections

import javax.inject.Inject

import unnamed.HouseRepository
import unnamed.ModelRepository
import unnamed.ResourceProvider

import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.data.repository.models.KeyItemViewState
import ru.quadenex.dmh.data.repository.models.KeyType
import ru.quadenex.dmh.domain.interactor.DeviceListInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.permission.GapAccessMode

class TenantsTabKeysViewModel @Inject constructor(
  private val homeRepository: HouseRepository,
  private val keySearchInteractor: DeviceListInteractor,
  private val keyRepository: ModelRepository,
  private val resourceProvider: ResourceProvider
) : BaseMviViewModel<TenantsTabKeysViewState, TenantsTabKeysViewModel.Effect>() {

  /**
   * One-shot events posted through postAction, kept apart from the view state.
   */
  sealed class Effect {
    data class ShowErrorMessage(val message: String) : Effect()
    object SearchCompleted : Effect()
  }

  /**
   * Set only by init; both navigation methods read it, so calling them before init throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewMode: GapAccessMode

  override fun initialState(): TenantsTabKeysViewState {
    return TenantsTabKeysViewState()
  }

  private fun observeKeyList() {
    doRequest(keyRepository.observeModels(),
        onNextCallback = ::handleKeyList,
        onErrorCallback = { e ->
          if (e is EmptyException) {
            // An empty repository gets a full-screen message instead of an error.
            setState(currentState().withMessage(resourceProvider.getString(R.string.gap_key_list_empty_state_message)))

          } else {
            setState(currentState().withError(e))
          }
        }
    )
  }

  private fun requestAddress() {
    // A house in city "X" at "Y 1" produces "X, Y 1", which withSearch writes to address, not
    // search.
    doRequest(homeRepository.getCachedHouse()
        .toObservable(),
            onNextCallback = {
              setState(currentState().withSearch("${it.city}, ${it.fullAddress}"))
            },
            onErrorCallback = {
              postAction(Effect.ShowErrorMessage(resourceProvider.getString(R.string.keyed_gap_error_short)))
            }
        )
  }

  fun navigateToGapKeyRegister() {
    // MANAGE mode navigates from the tenants screen's graph; any other mode navigates from the
    // keys screen's graph.
    val directions: NavDirections = if (viewMode == GapAccessMode.MANAGE) {
      TenantsFragmentDirections.toGapKeyRegisterFragment()
    } else {
      TenantsKeysFragmentDirections.toGapKeyRegisterFragment()
    }
    navigateToDirections(directions)
  }

  fun refresh() {
    updateKeyList(false)
  }

  fun init(accessMode: GapAccessMode) {
    this.viewMode = accessMode
    observeKeyList()
    // false loads the house's keys from the server (true only reads the cache, empty on a first open).
    updateKeyList(false)
    requestAddress()
  }

  private fun updateKeyList(force: Boolean) {
    // The success callback ignores the result; the shown list arrives only through observeModels
    // and handleKeyList.
    doRequestSingle(keyRepository.fetchModels(force),
            onNextCallback = {

            },
            onErrorCallback = {
              setState(currentState().withError(Throwable(resourceProvider.getString(R.string.gap_key_list_error_message))))
            }
        )
  }

  fun navigateToKeyView(idKey: Int) {
    val directions: NavDirections = if (viewMode == GapAccessMode.MANAGE) {
      TenantsFragmentDirections.toGapKeyViewFragment(idKey)
    } else {
      TenantsKeysFragmentDirections.toGapKeyViewFragment(idKey)
    }
    navigateToDirections(directions)
  }

  fun search(search: String) {
    doRequestSingle(keySearchInteractor.fetchDevices(search),
        onNextCallback = {
          setState(currentState().withKeyList(search, it))
          postAction(Effect.SearchCompleted)
        },
        onErrorCallback = {
          if (it is EmptyException) {
            setState(currentState().withMessage(resourceProvider.getString(R.string.gap_key_list_empty_state_message)))
          } else {
            setState(currentState().withError(it))
          }
        }
    )
  }

  // Groups keys by apartment and drops keys without a code; re-runs an active search if there is one.
  private fun handleKeyList(list: List<KeyType>) {

    // Keys for flats 5 (codes "A", null) and 7 (code "") give two groups: flat 5 with one key and
    // flat 7 with an empty list. Groups are kept even when every key is filtered out.
    val keysMap = list.groupBy { key ->
      key.flatNumber
    }.mapKeys { (flatNumber, _) ->
      resourceProvider.getFormattedString(R.string.apartment_number, flatNumber)
    }.mapValues { (_, keyList) ->
      keyList.filter { !it.code.isNullOrEmpty() }
    }

    val keys = keysMap.map {
      KeyItemViewState(it.key, it.value)
    }
    // Checks the unfiltered list, so keys that all lack codes still show their apartment groups.
    if (list.isEmpty()) {
      setState(currentState().withMessage(resourceProvider.getString(R.string.gap_key_list_empty_state_message)))
      return
    }

    val search = currentState().search
    if (search.isNullOrEmpty()) {
      setState(currentState().withKeyList(null, keys))
    } else {
      search(search ?: "")
    }
  }
}
