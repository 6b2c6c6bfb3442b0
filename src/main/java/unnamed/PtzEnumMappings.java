/*
 * Holds four lookup tables, each indexed by an enum constant's ordinal, that turn PtzDirection or
 * PtzUpdown values into small case numbers starting at 1. Entries that are not set stay 0. All
 * four are filled once in the static initializer when the class is first used, and they are public
 * arrays.
 */
package unnamed;

import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView;
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel;

// Maps enum ordinals to switch case numbers for the PTZ direction and zoom enums
public final class PtzEnumMappings {
    /**
     * Table 0 covers only UP (1) and DOWN (2); every other direction reads 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DirectionalView.OnDirectionListener.PtzDirection.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        $EnumSwitchMapping$0[DirectionalView.OnDirectionListener.PtzDirection.UP.ordinal()] = 1;
        $EnumSwitchMapping$0[DirectionalView.OnDirectionListener.PtzDirection.DOWN.ordinal()] = 2;
        // Table 1 covers only LEFT (1) and RIGHT (2), so UP, for example, reads 0.
        $EnumSwitchMapping$1 = new int[DirectionalView.OnDirectionListener.PtzDirection.values().length];
        $EnumSwitchMapping$1[DirectionalView.OnDirectionListener.PtzDirection.LEFT.ordinal()] = 1;
        $EnumSwitchMapping$1[DirectionalView.OnDirectionListener.PtzDirection.RIGHT.ordinal()] = 2;
        // Table 2 covers all five named directions, e.g. CENTER's ordinal gives 5.
        $EnumSwitchMapping$2 = new int[DirectionalView.OnDirectionListener.PtzDirection.values().length];
        $EnumSwitchMapping$2[DirectionalView.OnDirectionListener.PtzDirection.LEFT.ordinal()] = 1;
        $EnumSwitchMapping$2[DirectionalView.OnDirectionListener.PtzDirection.RIGHT.ordinal()] = 2;
        $EnumSwitchMapping$2[DirectionalView.OnDirectionListener.PtzDirection.UP.ordinal()] = 3;
        $EnumSwitchMapping$2[DirectionalView.OnDirectionListener.PtzDirection.DOWN.ordinal()] = 4;
        $EnumSwitchMapping$2[DirectionalView.OnDirectionListener.PtzDirection.CENTER.ordinal()] = 5;
        // Table 3 is sized for PtzUpdown; RIGHT_MINUS takes 3 and RIGHT_PLUS 4, the reverse of the
        // LEFT pair's order.
        $EnumSwitchMapping$3 = new int[PtzControlPanel.PtzListener.PtzUpdown.values().length];
        $EnumSwitchMapping$3[PtzControlPanel.PtzListener.PtzUpdown.LEFT_PLUS.ordinal()] = 1;
        $EnumSwitchMapping$3[PtzControlPanel.PtzListener.PtzUpdown.LEFT_MINUS.ordinal()] = 2;
        $EnumSwitchMapping$3[PtzControlPanel.PtzListener.PtzUpdown.RIGHT_MINUS.ordinal()] = 3;
        $EnumSwitchMapping$3[PtzControlPanel.PtzListener.PtzUpdown.RIGHT_PLUS.ordinal()] = 4;
    }
}
