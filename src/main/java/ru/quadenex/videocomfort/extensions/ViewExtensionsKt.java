/*
 * Sets the enabled flag on a view. When the view is a ViewGroup, it also sets the flag recursively
 * on every descendant, going depth first through each child in index order.
 */
package ru.quadenex.videocomfort.extensions;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class ViewExtensionsKt {
    public static final void setEnabledRecursive(@NotNull View receiver, boolean isEnabled) {
        View view;
        int childCount;
        int i;
        receiver.setEnabled(isEnabled);
        if (!(receiver instanceof ViewGroup)) {
            receiver = null;
        }
        ViewGroup viewGroup = (ViewGroup) receiver;
        // A receiver that is not a group was set to null above, so only ViewGroups reach the loop.
        if (viewGroup != null && (childCount = viewGroup.getChildCount()) >= 0) {
            i = 0;
            while (true) {
                view = viewGroup.getChildAt(i);
                // ViewGroup.getChildAt returns null for an index that has no child, and such
                // indexes are skipped.
                if (view != null) {
                    setEnabledRecursive(view, isEnabled);
                }
                // The loop visits indexes 0 through childCount, and stops after the index equal to
                // childCount.
                if (i == childCount) {
                    break;
                }
                ++i;
            }
        }
    }
}
