/*
 * Looks up Android resources by id: colors as packed ARGB ints, plain strings, format strings
 * filled with args, and plural strings chosen by count and then formatted with args.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider {

    @ColorInt
    int getColor(@ColorRes int color);

    @NotNull
    String getQuantityString(@PluralsRes int quantity, int count, @NotNull Object... args);

    @NotNull
    String getFormattedString(@StringRes int str, @NotNull Object... args);

    @NotNull
    String getString(@StringRes int str);
}
