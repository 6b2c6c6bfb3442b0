/*
 * Carries three required string navigation arguments, cameraUid, cdnToken and uToken, in a private
 * map. An instance comes either from fromBundle, which checks an incoming Bundle, or from Builder,
 * which checks values passed in code. Both refuse a missing or null value with
 * IllegalArgumentException, so any instance they produce holds all three keys. toBundle writes the
 * map back out, and equals, hashCode and toString all read through the getters.
 */
package ru.quadenex.videocomfort.screens.camera.positions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraPositionsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; every value is a String and is cast back on read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which then fills the map itself.
   */
  @SuppressWarnings("unchecked")
  private CameraPositionsFragmentArgs() {
  }

  /**
   * Copies the Builder's map with putAll, so this instance owns a map separate from the Builder's.
   */
  @SuppressWarnings("unchecked")
  private CameraPositionsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks keys in the order cameraUid, cdnToken, uToken and throws at the first problem. A bundle
   * with a valid cameraUid but no cdnToken and no uToken therefore reports only cdnToken.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraPositionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraPositionsFragmentArgs __result = new CameraPositionsFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(CameraPositionsFragmentArgs.class.getClassLoader());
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
    if (bundle.containsKey("cdnToken")) {
      String cdnToken;
      cdnToken = bundle.getString("cdnToken");
      if (cdnToken == null) {
        throw new IllegalArgumentException("Argument \"cdnToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cdnToken", cdnToken);
    } else {
      throw new IllegalArgumentException("Required argument \"cdnToken\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("uToken")) {
      String uToken;
      uToken = bundle.getString("uToken");
      if (uToken == null) {
        throw new IllegalArgumentException("Argument \"uToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uToken", uToken);
    } else {
      throw new IllegalArgumentException("Required argument \"uToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only if the key is absent, which fromBundle and Builder both prevent; the same
   * holds for the other two getters.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getCameraUid() {
    return (String) arguments.get("cameraUid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCdnToken() {
    return (String) arguments.get("cdnToken");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUToken() {
    return (String) arguments.get("uToken");
  }

  /**
   * Writes only the keys present in the map; for instances from fromBundle or Builder, that is all
   * three.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cameraUid")) {
      String cameraUid = (String) arguments.get("cameraUid");
      __result.putString("cameraUid", cameraUid);
    }
    if (arguments.containsKey("cdnToken")) {
      String cdnToken = (String) arguments.get("cdnToken");
      __result.putString("cdnToken", cdnToken);
    }
    if (arguments.containsKey("uToken")) {
      String uToken = (String) arguments.get("uToken");
      __result.putString("uToken", uToken);
    }
    return __result;
  }

  /**
   * Requires exactly the same class, so a subclass instance never compares equal. Then, for each
   * key, it compares presence first and value second.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CameraPositionsFragmentArgs that = (CameraPositionsFragmentArgs) object;
    if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
      return false;
    }
    if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
      return false;
    }
    if (arguments.containsKey("cdnToken") != that.arguments.containsKey("cdnToken")) {
      return false;
    }
    if (getCdnToken() != null ? !getCdnToken().equals(that.getCdnToken()) : that.getCdnToken() != null) {
      return false;
    }
    if (arguments.containsKey("uToken") != that.arguments.containsKey("uToken")) {
      return false;
    }
    if (getUToken() != null ? !getUToken().equals(that.getUToken()) : that.getUToken() != null) {
      return false;
    }
    return true;
  }

  /**
   * Starting from 1 with multiplier 31, the result is 29791 + 961*h(cameraUid) + 31*h(cdnToken) +
   * h(uToken). Int overflow wraps, and a null value counts as 0.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
    result = 31 * result + (getCdnToken() != null ? getCdnToken().hashCode() : 0);
    result = 31 * result + (getUToken() != null ? getUToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraPositionsFragmentArgs{"
        + "cameraUid=" + getCameraUid()
        + ", cdnToken=" + getCdnToken()
        + ", uToken=" + getUToken()
        + "}";
  }

  /**
   * Builds an instance from values supplied in code rather than from a Bundle. All three values
   * are required up front, which is why there are no setters.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores each value in turn, so a null cdnToken throws after cameraUid is already
     * in this Builder's map.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String cameraUid, @NonNull String cdnToken, @NonNull String uToken) {
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
      if (cdnToken == null) {
        throw new IllegalArgumentException("Argument \"cdnToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cdnToken", cdnToken);
      if (uToken == null) {
        throw new IllegalArgumentException("Argument \"uToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uToken", uToken);
    }

    /**
     * Each call returns a new instance with its own copy of the map.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public CameraPositionsFragmentArgs build() {
      CameraPositionsFragmentArgs result = new CameraPositionsFragmentArgs(arguments);
      return result;
    }
  }
}
