/*
 * Provides the stored key list sorted by id, both as a continuous stream and as a one-shot fetch.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import ru.quadenex.dmh.data.repository.models.KeyType

import javax.inject.Inject

class KeyListRepositoryImpl @Inject constructor(
    private val keysRepository: ClientConfig
) : ModelRepository {

    override fun observeModels(): Observable<List<KeyType>> =
        keysRepository
            .allKeys
            .map(KeyListSorter)


    /**
     * With forceFetch false, loadHouseKeys must succeed before the first allKeys value is taken,
     * and that list does not pass through KeyListSorter; with true, the first sorted value from
     * observeModels is returned without a reload.
     */
    override fun fetchModels(forceFetch: Boolean): Single<List<KeyType>> =
        when (forceFetch) {
            false -> keysRepository.loadHouseKeys().flatMap(
                Function { keysRepository.allKeys.firstOrError() })

            true -> observeModels().firstOrError()
        }
}
