/*
 * Offers one argument-free navigation action from the negative rating screen. It wraps the action
 * id in an ActionOnlyNavDirections, whose argument bundle is empty.
 */
package ru.quadenex.videocomfort.screens.rating.negative;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

public class RatingNegativeFragmentDirections {
    @NonNull
    public static NavDirections actionRatingNegativeFragmentToRatingFinishFragment() {
        return new ActionOnlyNavDirections(R.id.action_ratingNegative_to_ratingFinish);
    }
}
