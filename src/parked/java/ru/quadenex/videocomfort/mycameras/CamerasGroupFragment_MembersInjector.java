/*
 * Dagger injection helper whose static method writes a CastHelper into a CamerasGroupFragment's
 * intentUtils field, which must therefore be accessible from this package.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.MembersInjector;
import ru.quadenex.core.extensions.CastHelper;

public abstract class CamerasGroupFragment_MembersInjector implements MembersInjector<CamerasGroupFragment> {
  public CamerasGroupFragment_MembersInjector() {
  }

  /**
   * Assigns the given CastHelper to the fragment's intentUtils field.
   */
  public static void injectNavigator(CamerasGroupFragment instance, CastHelper intentUtils) {
    // The value is stored without a null check, so a null argument leaves the field null.
    instance.intentUtils = intentUtils;
  }
}
