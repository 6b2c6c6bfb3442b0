/*
 * Room relation pairing a CommunicationOrderKeyEntity with the KeyEntity whose id matches its
 * key_id, or null.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation
import ru.quadenex.dmh.data.persistence.entities.KeyEntity

data class CommunicationOrderWithKey(
    @Embedded
    val communicationOrderKeyEntity: CommunicationOrderKeyEntity,
    @Relation(parentColumn = "key_id", entityColumn = "id")
    val keyEntity: KeyEntity?
)
