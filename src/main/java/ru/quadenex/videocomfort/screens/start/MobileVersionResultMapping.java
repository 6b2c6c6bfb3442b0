package ru.quadenex.videocomfort.screens.start;

import ru.quadenex.videocomfort.domain.interactor.version.MobileVersionInteractor;

public final class MobileVersionResultMapping {
  // Maps each Result ordinal to its branch index in a switch over the version check result.
  public static final int[] $EnumSwitchMapping$0 = new int[MobileVersionInteractor.Result.values().length];

  static {
    // The array is sized from values() at class init. Constants not listed keep 0, which matches
    // no case and falls to the default branch.
    $EnumSwitchMapping$0[MobileVersionInteractor.Result.NORMAL.ordinal()] = 1;
    $EnumSwitchMapping$0[MobileVersionInteractor.Result.UPGRADE.ordinal()] = 2;
    $EnumSwitchMapping$0[MobileVersionInteractor.Result.WARNING.ordinal()] = 3;
  }
}
