/*
 * Builds the navigation action from the environment list screen to the auth screen, with optional
 * login and password strings held in a map. The static method returns a fresh action, and setLogin
 * and setPassword each store a value and return the same action for chaining. getArguments turns
 * the map into a Bundle. equals and hashCode compare both arguments plus the action id.
 */
package ru.quadenex.videocomfort.screens.environment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class EnvironmentListFragmentDirections {
  /**
   * Each call returns a new action with no arguments set.
   */
  @NonNull
  public static ActionToAuthFragment actionEnvironmentListFragmentToAuthFragment() {
    return new ActionToAuthFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class ActionToAuthFragment implements NavDirections {
    /**
     * Holds only the keys a setter has been called for; a key set to null still counts as present.
     */
    private final HashMap arguments = new HashMap();

    private ActionToAuthFragment() {
    }

    /**
     * This resource id is part of equals and hashCode, so two actions with the same arguments
     * differ if the ids differ.
     */
    @Override
    public int getActionId() {
      return R.id.action_environment_list_fragment_to_auth_fragment;
    }

    /**
     * Stores the value even when it is null, which marks the key as set and changes how
     * getArguments and equals treat it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAuthFragment setLogin(@Nullable String login) {
      this.arguments.put("login", login);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAuthFragment setPassword(@Nullable String password) {
      this.arguments.put("password", password);
      return this;
    }

    /**
     * Always writes both keys. An unset key becomes an empty string, while a key explicitly set to
     * null is written as null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("login")) {
        String login = (String) arguments.get("login");
        __result.putString("login", login);
      } else {
        __result.putString("login", "");
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      } else {
        __result.putString("password", "");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLogin() {
      return (String) arguments.get("login");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPassword() {
      return (String) arguments.get("password");
    }

    /**
     * Presence is checked before value, so an unset key and a key set to null are unequal here.
     * Both still hash the same, because null counts as 0.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToAuthFragment that = (ActionToAuthFragment) object;
      if (arguments.containsKey("login") != that.arguments.containsKey("login")) {
        return false;
      }
      if (getLogin() != null ? !getLogin().equals(that.getLogin()) : that.getLogin() != null) {
        return false;
      }
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starting from 1 with multiplier 31, the result is 29791 + 961*h(login) + 31*h(password) +
     * actionId, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLogin() != null ? getLogin().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEnvironmentListFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "login=" + getLogin()
          + ", password=" + getPassword()
          + "}";
    }
  }
}
