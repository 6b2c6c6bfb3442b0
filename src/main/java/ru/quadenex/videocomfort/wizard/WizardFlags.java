/*
 * A named bit set: bit 0 (value 1) marks enabled and bit 1 (value 2) marks hidden. Flags 3 means
 * both, and 2 means hidden only.
 */
package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;

class WizardFlags {
    @NonNull
    final String name;
    int flags;

    WizardFlags(@NonNull String name, int flags) {
        this.name = name;
        this.flags = flags;
    }

    boolean isEnabled() {
        return (flags & (1 << 0)) != 0;
    }

    boolean isHidden() {
        return (flags & (1 << 1)) != 0;
    }
}
