/*
 * Builds the flat search results. Models are fetched, and only those whose flat number begins with
 * the trimmed query are kept. These are sorted by flat number and grouped per flat, and each group
 * becomes a view state with a highlighted flat title and its coded keys.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Single
import ru.quadenex.core.extensions.filterEach
import ru.quadenex.core.extensions.highlightWords
import ru.quadenex.dmh.data.repository.models.KeyItemViewState
import ru.quadenex.dmh.data.repository.models.KeyType
import unnamed.ColorRes2
import unnamed.ModelRepository
import unnamed.ResourceProvider
import unnamed.StringRes2

class SearchKeyInteractorImpl(
    private val keyListInteractor: ModelRepository,
    private val resourceProvider: ResourceProvider,
) : DeviceListInteractor {
    /**
     * Matching is a prefix test on the flat number's text, so the query " 1" trims to "1" and
     * matches flats 1, 12 and 105 but not 21.
     */
    override fun fetchDevices(search: String): Single<List<KeyItemViewState>> =
        keyListInteractor.fetchModels(true)
            .filterEach { it.flatNumber.toString().startsWith(search.trim()) }
            .map { groupKeysByFlat(search, it) }

    /**
     * groupBy keeps first-seen key order, so sorting first makes the groups come out in ascending
     * flat order. A flat whose keys all lack a code still yields a view state, with an empty key
     * list.
     */
    private fun groupKeysByFlat(search: String, keys: List<KeyType>): List<KeyItemViewState> =
        keys.sortedWith(FlatNumberComparator())
            .groupBy { it.flatNumber }
            .mapKeys { entry ->
                // Flat title with the searched text highlighted
                val title = resourceProvider.getFormattedString(StringRes2.flat_number, entry.key)
                highlightWords(
                    title,
                    resourceProvider.getColor(ColorRes2.white),
                    resourceProvider.getColor(ColorRes2.gray1),
                    wordsToHighlight = *arrayOf(search.trim())
                )
            }
            .mapValues { entry ->
                // Only keys that have a code are shown
                entry.value.filter { !it.code.isNullOrEmpty() }
            }
            .map { KeyItemViewState(it.key, it.value) }

    /**
     * Ascending order by flat number, applied before grouping.
     */
    class FlatNumberComparator : Comparator<KeyType> {
        override fun compare(a: KeyType, b: KeyType): Int = compareValues(a.flatNumber, b.flatNumber)
    }
}
