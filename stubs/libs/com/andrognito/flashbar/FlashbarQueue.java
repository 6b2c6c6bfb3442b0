// Stand-in for the unserved Flashbar library (com.andrognito.flashbar): only the members this app
// calls.
package com.andrognito.flashbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

/** Shows bars one at a time, in the order they were added. Use on the main thread. */
public final class FlashbarQueue {

    private final ArrayDeque<Flashbar.Builder> pending = new ArrayDeque<>();
    @Nullable
    private Flashbar current;

    public void add(@NonNull Flashbar.Builder builder) {
        pending.add(builder);
        if (current == null) {
            showNext();
        }
    }

    private void showNext() {
        Flashbar.Builder next = pending.poll();
        if (next == null) {
            current = null;
            return;
        }
        Flashbar bar = next.build();
        current = bar;
        bar.setOnDismissed(this::showNext);
        bar.show();
    }
}
