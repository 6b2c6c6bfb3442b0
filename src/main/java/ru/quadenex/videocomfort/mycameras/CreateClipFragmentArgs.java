/*
 * Carries the single required navigation argument cameraUid, either in a Bundle or as a typed
 * object. fromBundle reads and checks the argument, toBundle writes it back, and Builder makes an
 * instance straight from a string. Equality, hashCode and toString depend only on the uid.
 */
package ru.quadenex.videocomfort.mycameras;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreateClipFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "cameraUid".
   */
  private final HashMap arguments = new HashMap();

  private CreateClipFragmentArgs() {
  }

  private CreateClipFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreateClipFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateClipFragmentArgs __result = new CreateClipFragmentArgs();
    bundle.setClassLoader(CreateClipFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so any instance that
    // fromBundle returns holds a non-null uid.
    if (bundle.containsKey("cameraUid")) {
      String cameraUid;
      cameraUid = bundle.getString("cameraUid");
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cameraUid", cameraUid);
    } else {
      throw new IllegalArgumentException("Required argument \"cameraUid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCameraUid() {
    // Returns null only if the key was never put; neither fromBundle nor Builder produces such an
    // instance.
    return (String) arguments.get("cameraUid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if present, so an instance without a uid turns into an empty Bundle.
    if (arguments.containsKey("cameraUid")) {
      String cameraUid = (String) arguments.get("cameraUid");
      __result.putString("cameraUid", cameraUid);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreateClipFragmentArgs that = (CreateClipFragmentArgs) object;
    // Two instances differ if only one of them holds the key.
    if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
      return false;
    }
    // Compares uids in a way that accepts null, so two null uids count as equal.
    if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the uid, so the hash is 31 + uid.hashCode(), or 31 when the uid is
    // null.
    result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateClipFragmentArgs{"
        + "cameraUid=" + getCameraUid()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String cameraUid) {
      // @NonNull is not checked at runtime, so null is rejected here explicitly.
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @NonNull
    public CreateClipFragmentArgs build() {
      // The private constructor copies the builder's entries with putAll, so the built args do not
      // share the builder's map.
      CreateClipFragmentArgs result = new CreateClipFragmentArgs(arguments);
      return result;
    }
  }
}
