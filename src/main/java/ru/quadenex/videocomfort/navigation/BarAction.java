/*
 * Immutable value holding a graph id and a selectFromUser flag, compared by value: equals,
 * hashCode and toString all derive from exactly those two fields, so equal instances hash alike
 * and can serve as map keys or be deduplicated.
 */
package ru.quadenex.videocomfort.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BarAction {
    private final int graphId;
    private final boolean selectFromUser;

    public BarAction(int graphId, boolean selectFromUser) {
        this.graphId = graphId;
        this.selectFromUser = selectFromUser;
    }

    public final int getGraphId() {
        return this.graphId;
    }

    public final boolean getSelectFromUser() {
        return this.selectFromUser;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof BarAction) {
                BarAction otherAction = (BarAction)other;
                if (this.graphId == otherAction.graphId && this.selectFromUser == otherAction.selectFromUser) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so graphId 5 with selectFromUser true gives 5 *
        // 31 + 1 = 156, and with false gives 155.
        int result = Integer.hashCode(this.graphId) * 31;
        int selectFromUserHash = this.selectFromUser ? 1 : 0;

        return result + selectFromUserHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "BarAction(graphId=" + this.graphId + ", selectFromUser=" + this.selectFromUser + ")";
    }
}
