/*
 * Immutable VideoControlEvent holding a seconds count, equal to another when the counts match.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateTimeControl implements VideoControlEvent {

    private final int seconds;

    public final int getSeconds() {
        return this.seconds;
    }

    /**
     * The secondsUntilFinished argument is stored as seconds and read back through getSeconds;
     * toString still prints it under the argument's name.
     */
    public UpdateTimeControl(int secondsUntilFinished) {
        this.seconds = secondsUntilFinished;
    }

    public boolean equals(@Nullable Object object) {
        return this == object || (object instanceof UpdateTimeControl && this.seconds == ((UpdateTimeControl) object).seconds);
    }

    public int hashCode() {
        return Integer.hashCode(this.seconds);
    }

    @NotNull
    public String toString() {
        return "UpdateTimeControl(secondsUntilFinished=" + this.seconds + ")";
    }
}
