/*
 * Writes the supplied CastHelper straight into the fragment's intentUtils field, replacing any
 * earlier value.
 */
package ru.quadenex.videocomfort.screens.start;

import ru.quadenex.core.extensions.CastHelper;

public final class StartFragment_MembersInjector implements dagger.b<StartFragment> {
  public static void injectMembers(StartFragment instance, CastHelper intentUtils) {
    instance.intentUtils = intentUtils;
  }
}
