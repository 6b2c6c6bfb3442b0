/*
 * Immutable VideoControlEvent carrying a single enabled flag, with value-based equality so two
 * events with the same flag compare equal.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnabledTimeLine implements VideoControlEvent {

    private final boolean enabled;

    public EnabledTimeLine(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(@Nullable Object object) {
        return this == object || (object instanceof EnabledTimeLine && this.enabled == ((EnabledTimeLine) object).enabled);
    }

    /**
     * Gives 1 for true and 0 for false, matching equals, which compares only the flag.
     */
    public int hashCode() {
        boolean value = this.enabled;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @NotNull
    public String toString() {
        return "EnabledTimeLine(enabled=" + this.enabled + ")";
    }
}
