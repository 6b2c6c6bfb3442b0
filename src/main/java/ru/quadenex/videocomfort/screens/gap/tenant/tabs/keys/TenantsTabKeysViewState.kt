/*
 * Immutable state for the key tab, replaced through copies. withKeyList sets the list and search
 * and clears any error and message. withMessage empties the list and wraps the text in a
 * one-element TokenModel list. withError keeps everything else, so the previous list stays in
 * place.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import ru.quadenex.dmh.data.repository.models.KeyItemViewState
import ru.quadenex.dmh.data.repository.models.TokenModel

data class TenantsTabKeysViewState(
  val keyList: List<KeyItemViewState> = emptyList(),
  val search: String? = null,
  val error: Throwable? = null,
  val loading: Boolean = false,
  val address: String? = null,
  val fullScreenMessageResult: List<TokenModel>? = null
) {
  // Stores the house address.
  fun withSearch(search: String) = copy(address = search)

  fun withKeyList(
    search: String?,
    listKeys: List<KeyItemViewState>
  ): TenantsTabKeysViewState {
    // A null search clears any active search.
    return copy(
        keyList = listKeys,
        search = search,
        error = null,
        fullScreenMessageResult = null
    )
  }

  fun withMessage(message: String): TenantsTabKeysViewState {
    return copy(
        keyList = emptyList(),
        error = null,
        fullScreenMessageResult = listOf(TokenModel(message))
    )
  }

  fun withError(error: Throwable): TenantsTabKeysViewState {
    return copy(
        error = error
    )
  }
}
