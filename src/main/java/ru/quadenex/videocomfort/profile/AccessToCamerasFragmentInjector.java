/*
 * Dagger member injector for AccessToCamerasFragment: each injectMembers call takes one
 * UsercamerasApi from the provider and passes it to the static injectCamerasApi, which writes the
 * fragment's camerasApi field directly.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UsercamerasApi;

public final class AccessToCamerasFragmentInjector implements MembersInjector<AccessToCamerasFragment> {
  private final Provider<UsercamerasApi> camerasApiProvider;

  public AccessToCamerasFragmentInjector(Provider<UsercamerasApi> camerasApiProvider) {
    this.camerasApiProvider = camerasApiProvider;
  }

  @Override
  public void injectMembers(AccessToCamerasFragment instance) {
    injectCamerasApi(instance, camerasApiProvider.get());
  }

  public static void injectCamerasApi(AccessToCamerasFragment instance,
      UsercamerasApi camerasApi) {
    instance.camerasApi = camerasApi;
  }
}
