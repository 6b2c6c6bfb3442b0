/*
 * Declares the navigation operations screens call: by destination id, with an optional argument
 * Bundle, through generated NavDirections, by tab graph id, or by popping the back stack; every
 * call is left to an implementing class.
 */
package ru.quadenex.videocomfort.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Navigator {
    void popBackStack2();

    void navigateTo(int destinationId);

    void navigateTo(int destinationId, @Nullable Bundle args);

    /**
     * The two arguments mirror the fields of BarAction.
     */
    void navigateToTab(int graphId, boolean selectFromUser);

    void navigate(@NotNull NavDirections directions);

    void openDestination(int destinationId);

    void openDestinationWithArgs(int destinationId, @Nullable Bundle args);

    void clearBackStack();

    void popBackTo(int destinationId, boolean inclusive);
}
