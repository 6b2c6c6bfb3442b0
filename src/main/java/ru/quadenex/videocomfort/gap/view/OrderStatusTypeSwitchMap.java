/*
 * Fills a lookup table once, when the class initializes, that gives each OrderStatus.Type ordinal
 * a case number from 1 to 7, so code can switch on plain numbers instead of on the enum.
 */
package ru.quadenex.videocomfort.gap.view;

import ru.quadenex.dmh.app.feature.search.order.OrderStatus;

public final class OrderStatusTypeSwitchMap {
    // Maps OrderStatus.Type ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0 = new int[OrderStatus.Type.values().length];

    static {
        // Example: ERROR's ordinal slot holds 1. A constant not assigned below keeps the array
        // default 0 and matches no case.
        $EnumSwitchMapping$0[OrderStatus.Type.ERROR.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderStatus.Type.PROGRESS.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderStatus.Type.PENDING.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderStatus.Type.PAID.ordinal()] = 4;
        $EnumSwitchMapping$0[OrderStatus.Type.SHIPPED.ordinal()] = 5;
        $EnumSwitchMapping$0[OrderStatus.Type.CANCELED.ordinal()] = 6;
        $EnumSwitchMapping$0[OrderStatus.Type.EXPIRED.ordinal()] = 7;
    }
}
