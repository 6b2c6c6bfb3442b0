/*
 * Builds a lookup table from each memory card StateEnum ordinal to a fixed case number from 1 to
 * 9, which the switch in MemoryCardStatusKt uses. Keying by ordinal means that reordering the enum
 * constants leaves the case numbers intact. A constant that is not listed keeps 0.
 */
package ru.quadenex.videocomfort.extensions;

import io.swagger.server.model.CameraMemoryCardState;

public final class MemoryCardStateOrdinalMap {
    /**
     * Indexed by StateEnum.ordinal(). A 0 entry means the constant has no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping;
        // Sized by values().length so that every ordinal is a valid index.
        mapping = new int[CameraMemoryCardState.StateEnum.values().length];
        mapping[CameraMemoryCardState.StateEnum.ACCESSERROR.ordinal()] = 1;
        mapping[CameraMemoryCardState.StateEnum.CARDFAILED.ordinal()] = 2;
        mapping[CameraMemoryCardState.StateEnum.CARDFORMATTING.ordinal()] = 3;
        mapping[CameraMemoryCardState.StateEnum.CARDINSERTED.ordinal()] = 4;
        mapping[CameraMemoryCardState.StateEnum.CARDNOTFOUND.ordinal()] = 5;
        mapping[CameraMemoryCardState.StateEnum.CARDOK.ordinal()] = 6;
        mapping[CameraMemoryCardState.StateEnum.CARDREMOVED.ordinal()] = 7;
        mapping[CameraMemoryCardState.StateEnum.FREESPACESHORTAGE.ordinal()] = 8;
        mapping[CameraMemoryCardState.StateEnum.WRITETOOSLOW.ordinal()] = 9;
        $EnumSwitchMapping$0 = mapping;
    }

}
