/*
 * Supplies a navigation action with the id R.id.action_only and no arguments.
 */
package ru.quadenex.videocomfort.screens.video;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

public class VideoNavDirections {
    @NonNull
    public static NavDirections actionOnly() {
        return new ActionOnlyNavDirections(R.id.action_only);
    }
}
