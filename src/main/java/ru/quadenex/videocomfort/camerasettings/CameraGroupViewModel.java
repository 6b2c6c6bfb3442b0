/*
 * Extends ToggleViewModel with one nullable camera group slot; setGroup stores the value and
 * getGroup returns it unchanged, or null when unset.
 */
package ru.quadenex.videocomfort.camerasettings;

import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraGroupType;

import ru.quadenex.videocomfort.model.ToggleViewModel;

public class CameraGroupViewModel extends ToggleViewModel {
  @Nullable
  private CameraGroupType group;

  public void setGroup(@Nullable CameraGroupType group) {
    this.group = group;
  }

  @Nullable
  public CameraGroupType getGroup() {
    return group;
  }
}
