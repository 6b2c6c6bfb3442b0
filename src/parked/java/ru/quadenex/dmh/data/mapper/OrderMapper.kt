package ru.quadenex.dmh.data.mapper

import io.swagger.dmh.model.order.OrderRemote
import io.swagger.dmh.model.order.price.OrderPriceRemote
import io.swagger.dmh.network.unbox
import org.joda.time.DateTime
import ru.quadenex.core.extensions.mapList
import ru.quadenex.dmh.app.feature.search.order.OrderStatus
import ru.quadenex.dmh.data.persistence.entities.KeyEntity
import ru.quadenex.dmh.data.persistence.entities.OrderEntity
import unnamed.Order
import unnamed.OrderWithKeyList

fun KeyEntity.toOrderKey(): Order.Key = keyEntityToOrderKey(this)

private fun keyEntityToOrderKey(keyEntity: KeyEntity): Order.Key {
    return Order.Key(
        id = keyEntity.id,
        name = keyEntity.name.orEmpty(),
        fields = keyEntity.number.orEmpty()
    )
}

fun OrderEntity.PriceWithKeyCount.toOrderPrice(): Order.PriceWithKeyCount {
    return priceEntityToOrderPrice(this)
}

private fun priceEntityToOrderPrice(priceEntity: OrderEntity.PriceWithKeyCount): Order.PriceWithKeyCount {
    return Order.PriceWithKeyCount(
        categoryId = priceEntity.categoryId,
        keyCount = priceEntity.keyCount,
        singlePrice = priceEntity.singlePrice,
    )
}

fun toOrder(orderRemote: OrderRemote, keysEntities: List<KeyEntity>): Order {
    val keys: List<Order.Key> = keysEntities.mapList(KeyEntity::toOrderKey)
    // first() throws on an empty, non-null list; only a null list is tolerated.
    val priceItem: OrderPriceRemote? = orderRemote.priceItems?.first()

    return Order(
        id = orderRemote.id.orEmpty(),
        flatNumber = orderRemote.flatNumber.unbox(),
        totalKeyCount = orderRemote.priceItems?.sumOf { it.quantity.unbox() }.unbox(),
        totalAmount = priceItem?.quantity.unbox() * priceItem?.category?.value.unbox() / 100,
        createdAt = DateTime(orderRemote.createdAt),
        status = OrderStatus(
            statusTitle = orderRemote.status?.title.orEmpty(),
            statusType = OrderStatus.Type.fromKey(orderRemote.status?.type.orEmpty())
        ),
        clientEmail = orderRemote.email,
        clientPhone = orderRemote.phone,
        priceItems = orderRemote.priceItems
            ?.map(OrderPriceRemote::toOrderPriceEntity)
            .orEmpty()
            .mapList(OrderEntity.PriceWithKeyCount::toOrderPrice),
        keys = keys
    )
}

private fun OrderPriceRemote.toOrderPriceEntity(): OrderEntity.PriceWithKeyCount {
    return OrderEntity.PriceWithKeyCount(
        keyCount = quantity.unbox(),
        categoryId = category?.id.unbox(),
        singlePrice = category?.value.unbox() / 100
    )
}

fun OrderWithKeyList.toOrderFromEntity(): Order = toOrderModel(
    orderEntity = orderEntity,
    keys = communicationOrderKeys.mapNotNull { it.keyEntity?.let(::keyEntityToOrderKey) }
)

fun OrderRemote.toOrderEntity(): OrderEntity {
    val priceItem: OrderPriceRemote? = priceItems?.first()

    return OrderEntity(
        orderId = id.orEmpty(),
        totalKeyCount = priceItems?.sumOf { it.quantity.unbox() }.unbox(),
        totalAmount = priceItem?.quantity.unbox() * priceItem?.category?.value.unbox() / 100,
        createdAt = DateTime(createdAt),
        statusType = status?.type.orEmpty(),
        statusTitle = status?.title.orEmpty(),
        clientPhone = phone,
        clientEmail = email,
        flatNumber = flatNumber.unbox(),
        priceWithKeyCount = priceItems?.map(OrderPriceRemote::toOrderPriceEntity).orEmpty(),
    )
}

/**
 * Values here are already scaled from the remote form and must not be divided by 100 again.
 */
private fun toOrderModel(orderEntity: OrderEntity, keys: List<Order.Key>): Order {
    return Order(
        id = orderEntity.orderId,
        totalKeyCount = orderEntity.totalKeyCount,
        totalAmount = orderEntity.totalAmount,
        createdAt = orderEntity.createdAt,
        status = OrderStatus(
            statusTitle = orderEntity.statusTitle,
            statusType = OrderStatus.Type.fromKey(orderEntity.statusType)
        ),
        flatNumber = orderEntity.flatNumber,
        clientEmail = orderEntity.clientEmail,
        clientPhone = orderEntity.clientPhone,
        priceItems = orderEntity.priceWithKeyCount.mapList(OrderEntity.PriceWithKeyCount::toOrderPrice),
        keys = keys
    )
}
