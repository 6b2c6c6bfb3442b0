/*
 * Returns the part of a string before the first occurrence of a delimiter:
 * substringBefore("a:b:c", ":") gives "a". A null argument or a missing delimiter returns the
 * value unchanged.
 */
package ru.quadenex.videocomfort.utility;

import androidx.annotation.Nullable;

public class SubstringUtils {
    @Nullable
    public static String substringBefore(@Nullable String value, @Nullable String delimiter) {
        if (value != null && delimiter != null) {
            int index = value.indexOf(delimiter);
            if (index != -1) {
                return value.substring(0, index);
            }
        }
        return value;
    }
}
