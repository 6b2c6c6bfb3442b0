/*
 * Maps each ActiveType constant to a fixed branch number, so a switch over these numbers does not
 * depend on the enum's ordinal order.
 */
package ru.quadenex.videocomfort.gap.screens.key.view;

import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType.Companion.ActiveType;

public final class KeyViewActiveTypeMappings {
    /**
     * Маппинг порядковых номеров ActiveType на номера веток switch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ActiveType.values().length];

    static {
        // Any ActiveType constant not set below keeps the array default 0.
        $EnumSwitchMapping$0[ActiveType.ACTIVE.ordinal()] = 1;
        $EnumSwitchMapping$0[ActiveType.INACTIVE.ordinal()] = 2;
        $EnumSwitchMapping$0[ActiveType.NOT_SUPPORTED.ordinal()] = 3;
    }
}
