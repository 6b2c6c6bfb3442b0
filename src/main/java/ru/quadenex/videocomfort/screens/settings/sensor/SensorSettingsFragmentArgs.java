/*
 * Reads the one required navigation argument, a camera UID string, out of a Bundle and exposes it
 * with value equality. The constructor is private, so fromBundle is the only way to build an
 * instance. As a result, every instance holds a non-null cameraUid, and a missing key or a null
 * value throws IllegalArgumentException instead.
 */
package ru.quadenex.videocomfort.screens.settings.sensor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SensorSettingsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. fromBundle puts exactly one entry, "cameraUid", into it, which
   * is why getCameraUid can cast the lookup straight to String.
   */
  private final HashMap arguments = new HashMap();

  private SensorSettingsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SensorSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SensorSettingsFragmentArgs __result = new SensorSettingsFragmentArgs();
    // Gives the Bundle this class's loader before any key is read, so it unpacks its contents with
    // that loader.
    bundle.setClassLoader(SensorSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cameraUid")) {
      String cameraUid;
      cameraUid = bundle.getString("cameraUid");
      // The key can be present with a null value, so presence and non-null are checked separately,
      // and each failure has its own message.
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cameraUid", cameraUid);
    } else {
      throw new IllegalArgumentException("Required argument \"cameraUid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getCameraUid() {
    return (String) arguments.get("cameraUid");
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
    SensorSettingsFragmentArgs that = (SensorSettingsFragmentArgs) object;
    if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
      return false;
    }
    // The UID is compared by value: args built from two separate bundles that both hold the same
    // UID string are equal.
    if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts at 1 and mixes in the UID's hash the same way equals compares it, so equal
    // args always hash alike.
    result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SensorsSettingsFragmentArgs{"
        + "cameraUid=" + getCameraUid()
        + "}";
  }
}
