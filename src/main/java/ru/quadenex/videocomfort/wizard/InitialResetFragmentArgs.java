/*
 * Navigation arguments for InitialResetFragment, holding one required "model" string in a map.
 * fromBundle reads it from a Bundle, the builder creates it from a value, and toBundle writes it
 * back. A round trip keeps the model, including a null value.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InitialResetFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "model" is the only key ever put into it.
   */
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  private InitialResetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InitialResetFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InitialResetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InitialResetFragmentArgs __result = new InitialResetFragmentArgs();
    bundle.setClassLoader(InitialResetFragmentArgs.class.getClassLoader());
    // The key must be present, though its value may be null. A missing key throws
    // IllegalArgumentException.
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
    // Every instance from fromBundle or the builder has this key, so the model, null included, is
    // always written.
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
    InitialResetFragmentArgs that = (InitialResetFragmentArgs) object;
    // Equality checks key presence first and then the model value, treating two nulls as equal.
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
    // For example, a null model gives 31, and "A" gives 31 + 65 = 96.
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InitialResetFragmentArgs{"
        + "model=" + getModel()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class InitialResetFragmentArgsBuilder {
    private final HashMap values = new HashMap();

    /**
     * The builder stores the model even when it is null, so the built instance's toBundle includes
     * the key.
     */
    public InitialResetFragmentArgsBuilder(@Nullable String model) {
      this.values.put("model", model);
    }

    @NonNull
    public InitialResetFragmentArgs build() {
      InitialResetFragmentArgs result = new InitialResetFragmentArgs(values);
      return result;
    }
  }
}
