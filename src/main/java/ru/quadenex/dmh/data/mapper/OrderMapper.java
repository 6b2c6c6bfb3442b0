/*
 * Converts remote order data into app-side models. buildOrderGroups pairs each remote order with
 * the stored keys whose ids it lists and converts each pair into an Order through toOrder.
 * toOrderKeyItems flattens every order's price items into one link row per key. The class has no
 * fields, so the two methods share no state and can be called in any order.
 */
package ru.quadenex.dmh.data.mapper;

import io.swagger.dmh.model.key.OrderKeyRemote;
import io.swagger.dmh.model.order.OrderRemote;
import io.swagger.dmh.model.order.price.OrderPriceRemote;
import io.swagger.dmh.network.SafeUnbox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.dmh.data.persistence.entities.KeyEntity;

import unnamed.CommunicationOrderKeyEntity;
import unnamed.Order;

@ApplicationScope
public final class OrderMapper {

    @Inject
    public OrderMapper() {
    }

    // Builds one order per entry, attaching the keys whose ids belong to that order.
    public final @NotNull List<Order> buildOrderGroups(@NotNull Map<OrderRemote, ? extends List<Integer>> orderKeyIds,
                                                 @NotNull List<KeyEntity> keys) {
        List<Order> orderGroups = new ArrayList<>();

        // Results follow the map's own iteration order, one Order per entry.
        Iterator<? extends Map.Entry<OrderRemote, ? extends List<Integer>>> iterator = orderKeyIds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<OrderRemote, ? extends List<Integer>> entry = iterator.next();
            OrderRemote orderRemote = entry.getKey();
            List<Integer> orderKeysIds = entry.getValue();

            List<KeyEntity> keysEntity = new ArrayList<>();
            // Each key is checked against this order's id list, so a key listed by two orders is
            // attached to both, and ids with no matching key are skipped.
            for (KeyEntity key : keys) {
                if (orderKeysIds.contains(key.getId())) {
                    keysEntity.add(key);
                }
            }
            Order order = OrderMapperKt.toOrder(orderRemote, keysEntity);
            orderGroups.add(order);
        }
        return orderGroups;
    }

    /**
     * For example, an order whose two price items hold 2 and 1 keys yields 3 entities, all
     * carrying that order's id.
     */
    public final @NotNull List<CommunicationOrderKeyEntity> toOrderKeyItems(@NotNull List<OrderRemote> orders) {
        List<List<CommunicationOrderKeyEntity>> listOfList = new ArrayList<>();
        for (OrderRemote orderItem : orders) {
            List<OrderPriceRemote> orderPriceItems = orderItem.getPriceItemList();
            // A missing price list counts as empty, so that order adds no rows instead of failing.
            if (orderPriceItems == null) {
                orderPriceItems = CollectionsKt.emptyList();
            }
            List<List<CommunicationOrderKeyEntity>> entityKeys = new ArrayList<>();
            for (OrderPriceRemote orderPriceItem : orderPriceItems) {
                List<OrderKeyRemote> orderKeyItems = orderPriceItem.getKeyList();
                if (orderKeyItems == null) {
                    orderKeyItems = CollectionsKt.emptyList();
                }
                List<CommunicationOrderKeyEntity> orderKeysEntity = new ArrayList<>();
                for (OrderKeyRemote orderKeyRemote: orderKeyItems) {
                    String jciOrderId = orderItem.getId();
                    // A missing order id is stored as an empty string.
                    if (jciOrderId == null) {
                        jciOrderId = "";
                    }
                    long keyId = SafeUnbox.unbox(orderKeyRemote.getId());
                    orderKeysEntity.add(new CommunicationOrderKeyEntity(0, jciOrderId, keyId));
                }
                entityKeys.add(orderKeysEntity);
            }
            listOfList.add(CollectionsKt.flatten(entityKeys));
        }
        return CollectionsKt.flatten(listOfList);
    }
}
