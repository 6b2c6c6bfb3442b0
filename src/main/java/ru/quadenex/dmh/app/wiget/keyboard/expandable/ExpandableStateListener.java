/*
 * Callback that receives the new, non-null ExpandableState whenever it changes.
 */
package ru.quadenex.dmh.app.wiget.keyboard.expandable;

import org.jetbrains.annotations.NotNull;

public interface ExpandableStateListener {
    void onExpandableStateChanged(@NotNull ExpandableState state);
}
