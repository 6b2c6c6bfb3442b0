/*
 * Picks the Android string resource id for a camera's memory card state. The state enum goes
 * through MemoryCardStateOrdinalMap to a case number, and each of the nine cases returns its own
 * id. When the camera has no memory card state, the state is null, or the constant has no map
 * entry, the default id is returned.
 */
package ru.quadenex.videocomfort.extensions;

import io.swagger.server.model.CameraMemoryCardState;
import io.swagger.server.network.models.CameraMemoryCardStateType;
import io.swagger.server.network.models.CameraType;

import org.jetbrains.annotations.NotNull;

public final class MemoryCardStatusKt {
    // Returns the string resource id describing the camera's memory card state.
    public static final int getMemoryCardStatusStringRes(@NotNull CameraType receiver) {
        CameraMemoryCardStateType memoryCardState = receiver.getMemoryCardState();
        // Fallback result, kept whenever no case below matches.
        int stringRes = 2131886584;
        if (memoryCardState != null) {
            CameraMemoryCardState.StateEnum state = memoryCardState.getState();
            if (state != null) {
                // An unmapped constant reads as 0 and falls to default, so the fallback id stays.
                // For example, CARDOK maps to 6 and returns 2131886586.
                switch (MemoryCardStateOrdinalMap.$EnumSwitchMapping$0[state.ordinal()]) {
                    case 1:
                        stringRes = 2131886579;
                        break;
                    case 2:
                        stringRes = 2131886580;
                        break;
                    case 3:
                        stringRes = 2131886581;
                        break;
                    case 4:
                        stringRes = 2131886583;
                        break;
                    case 5:
                        stringRes = 2131886585;
                        break;
                    case 6:
                        stringRes = 2131886586;
                        break;
                    case 7:
                        stringRes = 2131886587;
                        break;
                    // Case numbers follow the map's order, not the order of the resource ids. Case
                    // 8 returns an id that lies between those of cases 2 and 4.
                    case 8:
                        stringRes = 2131886582;
                        break;
                    case 9:
                        stringRes = 2131886588;
                        break;
                    default:
                        break;
                }
            }
        }
        return stringRes;
    }
}
