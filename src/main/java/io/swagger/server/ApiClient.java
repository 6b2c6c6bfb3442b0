package io.swagger.server;

import retrofit2.Retrofit;

/**
 * The VC server client (bound as {@code @Named("VcApi")}): creates the API services on one
 * Retrofit, which carries the environment's base URL, the OkHttp client and the converters.
 */
public class ApiClient {

  private final Retrofit retrofit;

  public ApiClient(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  public <S> S createService(Class<S> serviceClass) {
    return retrofit.create(serviceClass);
  }
}
