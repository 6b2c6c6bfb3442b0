package ru.quadenex.videocomfort.screens.camera.settings;

// Maps DeleteOptions ordinals to the branch numbers used by switch statements.
public final class DeleteOptionsSwitchMap {
  /**
   * One slot per DeleteOptions constant. An unassigned constant keeps 0, which matches no case
   * number in a switch.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[CameraSettingsViewModel.DeleteOptions.values().length];

  static {
    $EnumSwitchMapping$0[CameraSettingsViewModel.DeleteOptions.FRAGMENTS_AND_EVENTS.ordinal()] = 1;
    $EnumSwitchMapping$0[CameraSettingsViewModel.DeleteOptions.CAMERA.ordinal()] = 2;
    $EnumSwitchMapping$0[CameraSettingsViewModel.DeleteOptions.FULL.ordinal()] = 3;
  }
}
