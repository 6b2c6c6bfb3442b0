/*
 * Returns a new list of the keys sorted by id and leaves the input list unchanged.
 */
package unnamed

import io.reactivex.functions.Function
import ru.quadenex.dmh.data.repository.models.KeyType

internal object KeyListSorter: Function<List<KeyType>, List<KeyType>> {

    override fun apply(key: List<KeyType>): List<KeyType> =
        key.sortedWith(KeyByIdComparator())
}
