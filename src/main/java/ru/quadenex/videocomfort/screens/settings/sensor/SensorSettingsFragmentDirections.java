/*
 * Builds navigation actions that leave the sensor settings screen carrying a camera UID, one
 * toward motion detection and one toward line crossing. Both action constructors are private, so
 * the two static methods are the only entry points. Each action stores the UID, reports its
 * destination id from R, and writes the UID back out as a Bundle string under "cameraUid".
 * Equality and hashing cover both the UID and the id.
 */
package ru.quadenex.videocomfort.screens.settings.sensor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class SensorSettingsFragmentDirections {
  @NonNull
  public static ToMotionDetectionAction toMotionDetection(@NonNull String cameraUid) {
    return new ToMotionDetectionAction(cameraUid);
  }

  @NonNull
  public static ToLineCrossingFragmentAction toLineCrossingFragment(@NonNull String cameraUid) {
    return new ToLineCrossingFragmentAction(cameraUid);
  }

  /**
   * A navigation controller reads getActionId and getArguments from this object to move to the
   * motion detection destination.
   */
  public static class ToMotionDetectionAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMotionDetectionAction(@NonNull String cameraUid) {
      // @NonNull is only an annotation, so this runtime check is what actually stops a null UID
      // from being stored.
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @NonNull
    public String getCameraUid() {
      return (String) arguments.get("cameraUid");
    }

    @Override
    public int getActionId() {
      return R.id.toMotionDetection;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call builds a new Bundle, so a caller that edits the result does not change the
      // action's own map.
      Bundle __result = new Bundle();
      // For any instance built by the constructor the key is present, so the UID is always
      // written.
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
        __result.putString("cameraUid", cameraUid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMotionDetectionAction that = (ToMotionDetectionAction) object;
      if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
        return false;
      }
      if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
        return false;
      }
      // The id also takes part in equality, but within one class it is a constant, so in practice
      // only the UID decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      // For a UID with hash h and action id a, the result is 31*(31+h)+a, computed in int
      // arithmetic that wraps on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMotionDetection(actionId=" + getActionId() + "){"
          + "cameraUid=" + getCameraUid()
          + "}";
    }
  }

  /**
   * Same structure as ToMotionDetectionAction, differing only in its action id. A change to how
   * one class handles the argument must be repeated here so both destinations keep receiving
   * "cameraUid" the same way.
   */
  public static class ToLineCrossingFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToLineCrossingFragmentAction(@NonNull String cameraUid) {
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @NonNull
    public String getCameraUid() {
      return (String) arguments.get("cameraUid");
    }

    @Override
    public int getActionId() {
      // This id identifies the navigation action, and it also feeds equals and hashCode below.
      return R.id.toLineCrossingFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, mirroring the motion detection action, so the bundle
      // always carries the UID string.
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
        __result.putString("cameraUid", cameraUid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLineCrossingFragmentAction that = (ToLineCrossingFragmentAction) object;
      if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
        return false;
      }
      if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLineCrossingFragment(actionId=" + getActionId() + "){"
          + "cameraUid=" + getCameraUid()
          + "}";
    }
  }
}
