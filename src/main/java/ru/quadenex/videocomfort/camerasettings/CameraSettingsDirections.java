/*
 * Navigation directions for camera settings. actionDefault returns an action with no arguments,
 * and actionToNotificationFragment returns an action that carries a required cameraUid string,
 * kept in an arguments map and copied into the Bundle that getArguments returns.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CameraSettingsDirections {
  @NonNull
  public static NavDirections actionDefault() {
    return new ActionOnlyNavDirections(2131362686);
  }

  @NonNull
  public static ActionToNotificationFragment actionToNotificationFragment(
      @NonNull String cameraUid) {
    return new ActionToNotificationFragment(cameraUid);
  }

  public static class ActionToNotificationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor puts cameraUid into it as its only key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCameraUid() {
      return (String) arguments.get("cameraUid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToNotificationFragment that = (ActionToNotificationFragment) object;
      // Equal only when both have the same cameraUid presence and value and the same action id;
      // hashCode uses the same values, so equal objects hash alike.
      if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
        return false;
      }
      if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid())
          : that.getCameraUid() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes to it do not reach this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
        __result.putString("cameraUid", cameraUid);
      }
      return __result;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ToNotificationFragment(actionId=" + getActionId() + "){" + "cameraUid=" + getCameraUid() + "}";
    }

    @SuppressWarnings("unchecked")
    private ActionToNotificationFragment(@NonNull String cameraUid) {
      // The annotation is not enforced at runtime; this check makes a null uid fail at
      // construction with IllegalArgumentException.
      if (cameraUid == null) {
        throw new IllegalArgumentException(
            "Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @Override
    public int getActionId() {
      return 2131362926;
    }
  }
}
