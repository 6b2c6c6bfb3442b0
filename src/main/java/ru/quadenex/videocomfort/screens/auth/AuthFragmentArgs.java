/*
 * Reads AuthFragment's navigation arguments from a Bundle into a map keyed login and password. A
 * key missing from the bundle becomes an empty string, but a key present with a null value stays
 * null, which is why both getters are nullable. equals and hashCode compare both values, so two
 * instances built from bundles holding the same strings are equal.
 */
package ru.quadenex.videocomfort.screens.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AuthFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private AuthFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthFragmentArgs __result = new AuthFragmentArgs();
    bundle.setClassLoader(AuthFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("login")) {
      String login;
      login = bundle.getString("login");
      __result.values.put("login", login);
    } else {
      __result.values.put("login", "");
    }
    if (bundle.containsKey("password")) {
      String password;
      password = bundle.getString("password");
      __result.values.put("password", password);
    } else {
      __result.values.put("password", "");
    }
    return __result;
  }

  @Nullable
  public String getLogin() {
    return (String) values.get("login");
  }

  @Nullable
  public String getPassword() {
    return (String) values.get("password");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AuthFragmentArgs that = (AuthFragmentArgs) object;
    // fromBundle always stores both keys, so these presence checks agree for any two instances and
    // only the value checks can differ.
    if (values.containsKey("login") != that.values.containsKey("login")) {
      return false;
    }
    if (getLogin() != null ? !getLogin().equals(that.getLogin()) : that.getLogin() != null) {
      return false;
    }
    if (values.containsKey("password") != that.values.containsKey("password")) {
      return false;
    }
    if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: login "" and password "" give 31 * (31 * 1 + 0) + 0 = 961, since the empty string
    // hashes to 0.
    result = 31 * result + (getLogin() != null ? getLogin().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthFragmentArgs{"
        + "login=" + getLogin()
        + ", password=" + getPassword()
        + "}";
  }
}
