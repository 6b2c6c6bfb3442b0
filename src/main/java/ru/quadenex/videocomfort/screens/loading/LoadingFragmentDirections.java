/*
 * Gives the loading screen three navigation actions. Each is an argument-free NavDirections that
 * wraps one action id from R and is handed to the navigation library to move on.
 */
package ru.quadenex.videocomfort.screens.loading;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

public class LoadingFragmentDirections {
    @NonNull
    public static NavDirections openNext() {
        return new ActionOnlyNavDirections(R.id.action_loading_open_next);
    }

    @NonNull
    public static NavDirections replaceConfirmEmail() {
        return new ActionOnlyNavDirections(R.id.replaceConfirmEmail);
    }

    @NonNull
    public static NavDirections openAlternate() {
        return new ActionOnlyNavDirections(R.id.action_loading_open_alternate);
    }
}
