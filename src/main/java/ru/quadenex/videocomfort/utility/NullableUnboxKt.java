/*
 * Static helpers that unbox nullable wrappers, mapping null to the type's zero value: 0, false or
 * 0L.
 */
package ru.quadenex.videocomfort.utility;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class NullableUnboxKt {
    static {
        new NullableUnboxKt();
    }

    private NullableUnboxKt() {
    }

    @JvmStatic
    public static final int unboxInt(@Nullable Integer value) {
        // A null and an explicit 0 give the same result, so callers cannot tell them apart.
        return value != null ? value.intValue() : 0;
    }

    @JvmStatic
    public static final boolean unboxBoolean(@Nullable Boolean value) {
        return value != null ? value.booleanValue() : false;
    }

    @JvmStatic
    public static final long unboxLong(@Nullable Long value) {
        return value != null ? value.longValue() : 0L;
    }
}
