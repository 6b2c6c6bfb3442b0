/*
 * Converts orders between the remote API model, the database entity and the app's Order model.
 * toOrder builds an Order straight from a remote order, with its keys passed in separately.
 * toOrderEntity builds the stored form, and toOrderFromEntity rebuilds an Order from that entity
 * and its linked key rows. Nullable remote fields are made non-null through unbox() and orEmpty(),
 * and category values are divided by 100 on the way in, so entities and Order hold the divided
 * values.
 */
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
        id = keyEntity.id.toLong(),
        name = keyEntity.description.orEmpty(),
        number = keyEntity.code.orEmpty()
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
    // firstOrNull() tolerates both a null and an empty list.
    val priceItem: OrderPriceRemote? = orderRemote.priceItemList?.firstOrNull()

    return Order(
        id = orderRemote.id.orEmpty(),
        flatNumber = orderRemote.flatNumber.unbox(),
        keyCount = orderRemote.priceItemList?.sumOf { it.quantity.unbox() }.unbox(),
        price = priceItem?.quantity.unbox() * priceItem?.category?.value.unbox() / 100,
        createdAtDateTime = DateTime(orderRemote.createdAt),
        status = OrderStatus(
            title = orderRemote.status?.title.orEmpty(),
            type = OrderStatus.Type.fromKey(orderRemote.status?.type.orEmpty())
        ),
        clientEmail = orderRemote.email,
        clientPhone = orderRemote.phone,
        priceWithKeyCountList = orderRemote.priceItemList
            ?.map(OrderPriceRemote::toOrderPriceEntity)
            .orEmpty()
            .mapList(OrderEntity.PriceWithKeyCount::toOrderPrice),
        registeredKeyList = keys
    )
}

/**
 * Unlike the order price, singlePrice divides the category value alone, without multiplying by
 * quantity.
 */
private fun OrderPriceRemote.toOrderPriceEntity(): OrderEntity.PriceWithKeyCount {
    return OrderEntity.PriceWithKeyCount(
        keyCount = quantity.unbox(),
        categoryId = category?.id.unbox(),
        singlePrice = category?.value.unbox() / 100
    )
}

/**
 * Link rows whose keyEntity is null are skipped, so the key list can be shorter than the link
 * list.
 */
fun OrderWithKeyList.toOrderFromEntity(): Order = toOrderModel(
    orderEntity = orderEntity,
    keys = communicationOrderKeyEntity.mapNotNull { it.keyEntity?.let(::keyEntityToOrderKey) }
)

fun OrderRemote.toOrderEntity(): OrderEntity {
    val priceItem: OrderPriceRemote? = priceItemList?.firstOrNull()

    return OrderEntity(
        orderId = id.orEmpty(),
        keyCount = priceItemList?.sumOf { it.quantity.unbox() }.unbox(),
        price = priceItem?.quantity.unbox() * priceItem?.category?.value.unbox() / 100,
        createdAt = DateTime(createdAt),
        statusType = status?.type.orEmpty(),
        statusTitle = status?.title.orEmpty(),
        clientPhone = phone,
        clientEmail = email,
        flatNumber = flatNumber.unbox(),
        priceWithKeyCount = priceItemList?.map(OrderPriceRemote::toOrderPriceEntity).orEmpty(),
    )
}

/**
 * Copies stored values unchanged, with no further division, since the entity already holds divided
 * prices.
 */
private fun toOrderModel(orderEntity: OrderEntity, keys: List<Order.Key>): Order {
    return Order(
        id = orderEntity.orderId,
        keyCount = orderEntity.keyCount,
        price = orderEntity.price,
        createdAtDateTime = orderEntity.createdAt,
        status = OrderStatus(
            title = orderEntity.statusTitle,
            type = OrderStatus.Type.fromKey(orderEntity.statusType)
        ),
        flatNumber = orderEntity.flatNumber,
        clientEmail = orderEntity.clientEmail,
        clientPhone = orderEntity.clientPhone,
        priceWithKeyCountList = orderEntity.priceWithKeyCount.mapList(OrderEntity.PriceWithKeyCount::toOrderPrice),
        registeredKeyList = keys
    )
}
