package ru.quadenex.videocomfort.mycameras;

import dagger.b;
import ru.quadenex.core.extensions.CastHelper;

public final class CamerasGroupFragment_MembersInjector implements b<CamerasGroupFragment> {
  public CamerasGroupFragment_MembersInjector() {
  }

  /**
   * Assigns the given CastHelper to the fragment's intentUtils field.
   */
  public static void injectNavigator(CamerasGroupFragment instance, CastHelper intentUtils) {
    instance.intentUtils = intentUtils;
  }
}
