/*
 * Resolves two colors from resources once, at construction. After that it answers which of the two
 * to use for an active or inactive toggle without reading resources again.
 */
package ru.quadenex.videocomfort.screens.featureToggle;

import androidx.annotation.ColorInt;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.utility.ResourceProvider;

/**
 * Scoped to the application, so within that scope the colors are looked up a single time.
 */
@ApplicationScope
public final class FeatureToggleColors {
  @ColorInt
  private final int activeColor;
  @ColorInt
  private final int inactiveColor;

  @Inject
  public FeatureToggleColors(final @NotNull ResourceProvider resourceProvider) {
    this.activeColor = resourceProvider.getColor(2131099996);
    this.inactiveColor = resourceProvider.getColor(2131099999);
  }

  /**
   * true returns the active color and false the inactive one.
   */
  @ColorInt
  public final int pickColor(final boolean active) {
    return active ? this.activeColor : this.inactiveColor;
  }
}
