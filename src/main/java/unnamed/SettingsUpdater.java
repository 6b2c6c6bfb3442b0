/*
 * Declares one settings update taking two ints, two nullable strings and a long, and completing
 * without a value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingsUpdater {
    @NotNull
    io.reactivex.Completable updateSettings(int firstNumber, @Nullable String firstText, @Nullable String secondText, long longNumber, int secondNumber);
}
