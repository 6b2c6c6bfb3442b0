/*
 * Room relation loading an OrderEntity with every CommunicationOrderKeyEntity whose order_id
 * equals its id, each with its key.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation
import ru.quadenex.dmh.data.persistence.entities.OrderEntity

data class OrderWithKeyList(
        @Embedded val orderEntity: OrderEntity,
        @Relation(entity = CommunicationOrderKeyEntity::class, parentColumn = "id", entityColumn = "order_id")
        val communicationOrderKeyEntity: List<CommunicationOrderWithKey>

)
