/*
 * Orders keys by ascending id using Kotlin's compareValues.
 */
package unnamed

import ru.quadenex.dmh.data.repository.models.KeyType

class KeyByIdComparator: Comparator<KeyType> {
    override fun compare(o1: KeyType, o2: KeyType): Int =
        compareValues(o1.id, o2.id)
}
