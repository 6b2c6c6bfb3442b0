/*
 * Immutable VideoControlEvent carrying one show flag; instances with the same flag are equal.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToggleRewindControl implements VideoControlEvent {

    private final boolean show;

    public ToggleRewindControl(boolean show) {
        this.show = show;
    }

    public final boolean isShow() {
        return this.show;
    }

    public boolean equals(@Nullable Object object) {
        return this == object || (object instanceof ToggleRewindControl && this.show == ((ToggleRewindControl) object).show);
    }

    /**
     * Gives 1 when show is true and 0 otherwise, consistent with equals comparing only the flag.
     */
    public int hashCode() {
        boolean value = this.show;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @NotNull
    public String toString() {
        return "ToggleRewindControl(show=" + this.show + ")";
    }
}
