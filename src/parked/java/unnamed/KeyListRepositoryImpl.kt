package unnamed

import io.reactivex.n
import io.reactivex.t

import ru.quadenex.dmh.data.repository.models.KeyType

import javax.inject.Inject

class KeyListRepositoryImpl @Inject constructor(
    private val keysRepository: ClientConfig
) : ModelRepository {

    /**
     * Every emitted list is sorted by key id through KeyListSorter.
     */
    override fun observeModels(): n<List<KeyType>> =
        keysRepository
            .allKeys
            .g(KeyListSorter)


    override fun fetchModels(forceFetch: Boolean): t<List<KeyType>> =
        when (forceFetch) {
            false -> keysRepository.invalidateKeys().a(
                Function { keysRepository.allKeys.b() })

            // Goes through observeModels, so this result is sorted by id.
            true -> observeModels().b()
        }
}
