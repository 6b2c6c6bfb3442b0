/*
 * Builds PtzCaps from camera caps. The PTZ capabilities are passed through only when caps exist
 * and report PTZ support; otherwise PtzCaps is created with null.
 */
package ru.quadenex.videocomfort.utility;

import io.swagger.server.network.models.CapsType;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.quadenex.videocomfort.screens.video.ptz.PtzCaps;

public final class PtzCapsKt {
    static {
        new PtzCapsKt();
    }

    private PtzCapsKt() {
    }

    @JvmStatic
    @NotNull
    public static final PtzCaps createPtzCaps(@Nullable CapsType caps) {
        boolean hasPtz = caps != null && caps.getPtz();
        return new PtzCaps(hasPtz ? caps.getPtzCaps() : null);
    }
}
