/*
 * Dagger members injector that fills UserFragment's three package-private @Inject fields.
 * injectMembers takes one instance from each Provider at call time and passes it to the matching
 * static setter, which writes the field directly. Each setter can also be called alone to set one
 * field.
 */
package ru.quadenex.videocomfort.screens.user.manage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.rxapi.UseruserGroupApi;

import ru.quadenex.videocomfort.model.SessionState;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UseruserGroupApi> userApiProvider;
  private final Provider<SessionState> accountModelProvider;
  private final Provider<Gson> gsonProvider;

  public UserFragmentMembersInjector(Provider<UseruserGroupApi> userApiProvider, Provider<SessionState> accountModelProvider, Provider<Gson> gsonProvider) {
    this.userApiProvider = userApiProvider;
    this.accountModelProvider = accountModelProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Injection has to happen before UserFragment.onCreate, which reads accountModel to build the
    // role list. Each call asks every provider again, so whether instances are shared depends on
    // the provider's scope.
    injectUserApi(instance, userApiProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
    injectGson(instance, gsonProvider.get());
  }


    public static void injectUserApi(UserFragment instance, UseruserGroupApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectAccountModel(UserFragment instance, SessionState accountModel) {
        instance.accountModel = accountModel;
    }

    public static void injectGson(UserFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
