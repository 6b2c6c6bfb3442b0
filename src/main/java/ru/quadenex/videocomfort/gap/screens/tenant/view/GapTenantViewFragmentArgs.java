/*
 * Reads the tenant id and flat id for the tenant view screen out of a navigation Bundle. The
 * constructor is private, so fromBundle is the only entry point. It requires both the "idTenant"
 * and "idFlat" keys, the same ones TenantRegistrationFragmentDirections writes, and throws
 * IllegalArgumentException naming the first missing key. The getters, equals, hashCode and
 * toString then work on the copied values.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapTenantViewFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle, which either stores both keys or throws, so the getters never unbox
   * a null.
   */
  private final HashMap arguments = new HashMap();

  private GapTenantViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GapTenantViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GapTenantViewFragmentArgs __result = new GapTenantViewFragmentArgs();
    // Sets the loader the Bundle uses for unparcelling before any value is read from it.
    bundle.setClassLoader(GapTenantViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idTenant")) {
      int idTenant;
      // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed value
      // passes as 0 without an error.
      idTenant = bundle.getInt("idTenant");
      __result.arguments.put("idTenant", idTenant);
    } else {
      throw new IllegalArgumentException("Required argument \"idTenant\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idFlat")) {
      int idFlat;
      idFlat = bundle.getInt("idFlat");
      __result.arguments.put("idFlat", idFlat);
    } else {
      throw new IllegalArgumentException("Required argument \"idFlat\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getIdTenant() {
    return (int) arguments.get("idTenant");
  }

  public int getIdFlat() {
    return (int) arguments.get("idFlat");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GapTenantViewFragmentArgs that = (GapTenantViewFragmentArgs) object;
    if (arguments.containsKey("idTenant") != that.arguments.containsKey("idTenant")) {
      return false;
    }
    if (getIdTenant() != that.getIdTenant()) {
      return false;
    }
    if (arguments.containsKey("idFlat") != that.arguments.containsKey("idFlat")) {
      return false;
    }
    if (getIdFlat() != that.getIdFlat()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: ids 5 and 7 hash to 31*(31*1+5)+7 = 1123.
    result = 31 * result + getIdTenant();
    result = 31 * result + getIdFlat();
    return result;
  }

  @Override
  public String toString() {
    return "GapTenantViewFragmentArgs{"
        + "idTenant=" + getIdTenant()
        + ", idFlat=" + getIdFlat()
        + "}";
  }
}
