/*
 * Hashes one object as a one-element array, giving 31 plus the object's own hashCode.
 */
package ru.quadenex.videocomfort.extensions;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ObjectHashKt {
    public static final int singleHashCode(@NotNull Object object) {
        return Arrays.hashCode(new Object[]{object});
    }
}
