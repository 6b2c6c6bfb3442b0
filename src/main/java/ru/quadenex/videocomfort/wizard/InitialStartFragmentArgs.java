/*
 * Navigation arguments for InitialStartFragment, carrying one required "model" string in a map. It
 * is created from a Bundle by fromBundle or from a value by the builder, and turned back into a
 * Bundle by toBundle. A null model survives the round trip.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InitialStartFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "model" is its only key.
   */
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  private InitialStartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InitialStartFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InitialStartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InitialStartFragmentArgs __result = new InitialStartFragmentArgs();
    bundle.setClassLoader(InitialStartFragmentArgs.class.getClassLoader());
    // A Bundle without "model" is rejected with IllegalArgumentException. A present key with a
    // null value is accepted.
    if (bundle.containsKey("model")) {
      String model = bundle.getString("model");
      __result.values.put("model", model);
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getModel() {
    return (String) values.get("model");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both creation paths put the key, so toBundle always writes "model", even when it is null.
    if (values.containsKey("model")) {
      String model = (String) values.get("model");
      __result.putString("model", model);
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
    InitialStartFragmentArgs that = (InitialStartFragmentArgs) object;
    // Two instances are equal when both hold the key and their models are equal or both null.
    if (values.containsKey("model") != that.values.containsKey("model")) {
      return false;
    }
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null model the hash is 31; with "A" it is 31 + 65 = 96.
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InitialStartFragmentArgs{"
        + "model=" + getModel()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class InitialStartFragmentArgsBuilder {
    private final HashMap values = new HashMap();

    /**
     * The model is stored even if null, which keeps the key present for toBundle.
     */
    public InitialStartFragmentArgsBuilder(@Nullable String model) {
      this.values.put("model", model);
    }

    @NonNull
    public InitialStartFragmentArgs build() {
      InitialStartFragmentArgs result = new InitialStartFragmentArgs(values);
      return result;
    }
  }
}
