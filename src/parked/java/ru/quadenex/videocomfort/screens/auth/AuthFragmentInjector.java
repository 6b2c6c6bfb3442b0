package ru.quadenex.videocomfort.screens.auth;

import com.google.gson.Gson;

import dagger.b;

import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AuthChecker;

/**
 * Each method only assigns one field. The ConnectivityChecker goes into the field named utility.
 */
public final class AuthFragmentInjector implements b<AuthFragment> {
  public static void injectGson(AuthFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectUtility(AuthFragment instance, ConnectivityChecker utility) {
    instance.utility = utility;
  }

  public static void injectSession(AuthFragment instance, AuthChecker session) {
    instance.session = session;
  }
}
