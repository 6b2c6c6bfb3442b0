/*
 * Builds the navigation actions that leave the auth screen: a plain action with no arguments, and
 * an action that carries login and password to the fingerprint suggestion.
 * ToFingerprintSuggestAction keeps both strings in a map and copies them into a Bundle in
 * getArguments. Its equals and hashCode are based on both values plus its fixed action id.
 */
package ru.quadenex.videocomfort.screens.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class AuthFragmentDirections {

  @NonNull
  public static NavDirections actionWithoutArgs() {
    // Carries no Bundle, so the destination receives no credentials.
    return new ActionOnlyNavDirections(R.id.action_without_args);
  }

  @NonNull
  public static ToFingerprintSuggestAction actionToFingerprintSuggest(@NonNull String login,
      @NonNull String password) {
    return new ToFingerprintSuggestAction(login, password);
  }

  public static class ToFingerprintSuggestAction implements NavDirections {
    private final HashMap values = new HashMap();

    private ToFingerprintSuggestAction(@NonNull String login, @NonNull String password) {
      // @NonNull is only an annotation, so a null value is checked here at run time and rejected
      // before it can be stored.
      if (login == null) {
        throw new IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.");
      }
      values.put("login", login);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      values.put("password", password);
    }

    @NonNull
    public String getLogin() {
      return (String) values.get("login");
    }

    @NonNull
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
      ToFingerprintSuggestAction that = (ToFingerprintSuggestAction) object;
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
      // getActionId returns a single fixed id, so this check never differs between two instances
      // of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores both keys, so both strings are always copied into the
      // Bundle.
      if (values.containsKey("login")) {
        String login = (String) values.get("login");
        __result.putString("login", login);
      }
      if (values.containsKey("password")) {
        String password = (String) values.get("password");
        __result.putString("password", password);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_fingerprint_suggest;
    }

    @Override
    public int hashCode() {
      // Example: with an empty login and password, 1 becomes 31, then 961, then 29791 plus the
      // action id.
      int result = 1;
      result = 31 * result + (getLogin() != null ? getLogin().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AuthToFingerpringSuggest(actionId=" + getActionId() + "){"
          + "login=" + getLogin()
          + ", password=" + getPassword()
          + "}";
    }
  }
}
