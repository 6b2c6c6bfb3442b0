/*
 * Dagger member injector for AuthFragment: each injectMembers call takes one Gson, one
 * ConnectivityChecker and one AuthChecker from its providers, in that order. Public static setters
 * write them into the fragment's gson, utility and session fields. The constructor takes Gson
 * first, which differs from the order the fields are declared in AuthFragment, so match providers
 * to parameters by type.
 */
package ru.quadenex.videocomfort.screens.auth;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AuthChecker;

public final class AuthFragmentInjector implements MembersInjector<AuthFragment> {
  private final Provider<Gson> gsonProvider;
  private final Provider<ConnectivityChecker> utilityProvider;
  private final Provider<AuthChecker> sessionProvider;

  public AuthFragmentInjector(Provider<Gson> gsonProvider, Provider<ConnectivityChecker> utilityProvider, Provider<AuthChecker> sessionProvider) {
    this.gsonProvider = gsonProvider;
    this.utilityProvider = utilityProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    injectGson(instance, gsonProvider.get());
    injectUtility(instance, utilityProvider.get());
    injectSession(instance, sessionProvider.get());
  }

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
